/*
 * Adds no behaviour to NoticeLocalSource beyond an injectable constructor taking the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use.
 */
public class ApiServiceFactoryP extends NoticeLocalSource {

    @Inject
    public ApiServiceFactoryP(Application application) {
        super(application);
    }
}
