package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The advert store under the name the app component and the background task use.
 */
public class AccountSourceFactory extends RealAdvertLocalSource {

    @Inject
    public AccountSourceFactory(Application application) {
        super(application);
    }
}
