/*
 * Dagger-constructible subclass of the local ApiServiceFactoryN, taking only the Application and
 * passing it up.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryN under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryN extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryN {

    @Inject
    public ApiServiceFactoryN(Application application) {
        super(application);
    }
}
