/*
 * Adds nothing to LocalSettingSource except a constructor that injection can call with the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use.
 */
public class ApiServiceFactoryBN extends LocalSettingSource {

    @Inject
    public ApiServiceFactoryBN(Application application) {
        super(application);
    }
}
