/*
 * Dagger-constructible subclass of the local ApiServiceFactoryBB; its one dependency, the
 * Application, goes straight to super.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryBB under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryBB extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryBB {

    @Inject
    public ApiServiceFactoryBB(Application application) {
        super(application);
    }
}
