/*
 * Injectable subclass of the local ApiServiceFactoryP; its sole dependency, the Application, goes
 * straight to super.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryP under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryP extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryP {

    @Inject
    public ApiServiceFactoryP(Application application) {
        super(application);
    }
}
