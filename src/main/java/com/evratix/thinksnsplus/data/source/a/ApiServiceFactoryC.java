/*
 * Injectable subclass of the local ApiServiceFactoryC; the Application is handed straight to the
 * superclass.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryC under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryC extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryC {

    @Inject
    public ApiServiceFactoryC(Application application) {
        super(application);
    }
}
