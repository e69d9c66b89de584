/*
 * Adds nothing to TopicLocalSource except an injectable constructor that hands the Application
 * upward.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use.
 */
public class ApiServiceFactoryT extends TopicLocalSource {

    @Inject
    public ApiServiceFactoryT(Application application) {
        super(application);
    }
}
