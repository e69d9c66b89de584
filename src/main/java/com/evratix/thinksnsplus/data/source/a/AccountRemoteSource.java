package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local AccountRemoteSource under the name that DaggerEditGroupOwnerComponent, DaggerDynamicComponent, DaggerMessageReviewComponent use.
 */
public class AccountRemoteSource extends com.evratix.thinksnsplus.data.source.local.AccountRemoteSource {

    @Inject
    public AccountRemoteSource(Application application) {
        super(application);
    }
}
