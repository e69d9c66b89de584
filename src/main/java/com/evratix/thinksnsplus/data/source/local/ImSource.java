/*
 * Adds no behaviour of its own to RewardLocalSource; the @Inject constructor lets the injector
 * build one from just the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that CompleteUserInfoComponentImpl uses.
 */
public class ImSource extends RewardLocalSource {

    @Inject
    public ImSource(Application application) {
        super(application);
    }
}
