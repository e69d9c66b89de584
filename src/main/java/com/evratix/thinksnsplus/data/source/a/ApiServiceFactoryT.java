/*
 * Gives the local ApiServiceFactoryT an @Inject constructor so Dagger can create it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryT under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryT extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryT {

    @Inject
    public ApiServiceFactoryT(Application application) {
        super(application);
    }
}
