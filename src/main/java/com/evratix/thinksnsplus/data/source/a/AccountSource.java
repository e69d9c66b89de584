/*
 * Thin subclass whose @Inject constructor lets Dagger create the local AccountSource from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local AccountSource under the name that DaggerMessageReviewComponent uses.
 */
public class AccountSource extends com.evratix.thinksnsplus.data.source.local.AccountSource {

    @Inject
    public AccountSource(Application application) {
        super(application);
    }
}
