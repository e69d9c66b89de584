/*
 * Adds nothing to AccountLocalSource except a constructor marked for injection that passes the
 * Application to the parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use.
 */
public class ApiServiceFactoryK extends AccountLocalSource {

    @Inject
    public ApiServiceFactoryK(Application application) {
        super(application);
    }
}
