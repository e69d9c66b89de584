/*
 * Subclass of RewardLocalSource that declares nothing of its own; its constructor forwards the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerRechargeComponent uses.
 */
public class FeedbackDataSource extends RewardLocalSource {

    @Inject
    public FeedbackDataSource(Application application) {
        super(application);
    }
}
