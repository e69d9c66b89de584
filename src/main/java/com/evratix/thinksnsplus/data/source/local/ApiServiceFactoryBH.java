/*
 * Adds no behaviour to RewardLocalSource; it only gives the type an injectable constructor that
 * passes the Application up.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use.
 */
public class ApiServiceFactoryBH extends RewardLocalSource {

    @Inject
    public ApiServiceFactoryBH(Application application) {
        super(application);
    }
}
