/*
 * Adds an @Inject constructor to the local ApiServiceFactoryK so Dagger can build it from the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryK under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryK extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryK {

    @Inject
    public ApiServiceFactoryK(Application application) {
        super(application);
    }
}
