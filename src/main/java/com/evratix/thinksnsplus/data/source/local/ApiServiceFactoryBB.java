/*
 * Adds no behaviour. It passes the Application to CollectLocalSource and relies on that class for
 * every method.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use.
 */
public class ApiServiceFactoryBB extends CollectLocalSource {

    @Inject
    public ApiServiceFactoryBB(Application application) {
        super(application);
    }
}
