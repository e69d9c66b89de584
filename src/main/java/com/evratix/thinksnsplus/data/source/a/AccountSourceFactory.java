/*
 * Gives the local AccountSourceFactory an @Inject constructor here, so Dagger can build it given
 * only the Application.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local AccountSourceFactory under the name that DaggerDynamicComponent uses.
 */
public class AccountSourceFactory extends com.evratix.thinksnsplus.data.source.local.AccountSourceFactory {

    @Inject
    public AccountSourceFactory(Application application) {
        super(application);
    }
}
