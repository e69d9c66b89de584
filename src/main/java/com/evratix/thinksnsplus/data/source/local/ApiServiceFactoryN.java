/*
 * Adds no behaviour to DraftLocalSource; it only provides an injectable constructor that forwards
 * the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that ChatComponentImpl, UserInfoComponentImpl, DaggerCircleRankListPresenterComponent and others use.
 */
public class ApiServiceFactoryN extends DraftLocalSource {

    @Inject
    public ApiServiceFactoryN(Application application) {
        super(application);
    }
}
