/*
 * Lets Dagger create the local ApiServiceFactoryBN through an @Inject constructor that needs only
 * the Application.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryBN under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryBN extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBN {

    @Inject
    public ApiServiceFactoryBN(Application application) {
        super(application);
    }
}
