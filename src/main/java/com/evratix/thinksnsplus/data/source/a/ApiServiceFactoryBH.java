/*
 * Subclass that only adds an @Inject constructor, so Dagger can build the local
 * ApiServiceFactoryBH from the Application.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryBH under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryBH extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBH {

    @Inject
    public ApiServiceFactoryBH(Application application) {
        super(application);
    }
}
