/*
 * Adds only an @Inject constructor to CollectLocalSource; BlacklistSourceFactory passes it the
 * provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerMessageGroupComponent uses.
 */
public class BlacklistSource extends CollectLocalSource {

    @Inject
    public BlacklistSource(Application application) {
        super(application);
    }
}
