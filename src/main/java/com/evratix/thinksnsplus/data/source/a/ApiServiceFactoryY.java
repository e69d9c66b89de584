/*
 * Adds nothing to the local ApiServiceFactoryY except an injectable constructor that passes the
 * Application straight up.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local ApiServiceFactoryY under the name that DaggerDynamicComponent uses.
 */
public class ApiServiceFactoryY extends com.evratix.thinksnsplus.data.source.local.ApiServiceFactoryY {

    @Inject
    public ApiServiceFactoryY(Application application) {
        super(application);
    }
}
