/*
 * Adds no behaviour to CommentLocalSource; it only exposes an injectable constructor that forwards
 * the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use.
 */
public class ApiServiceFactoryC extends CommentLocalSource {

    @Inject
    public ApiServiceFactoryC(Application application) {
        super(application);
    }
}
