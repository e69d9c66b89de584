/*
 * Adds nothing to RewardLocalSource; the @Inject constructor just forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerCircleDetailComponent uses.
 */
public class TableSource extends RewardLocalSource {

    @Inject
    public TableSource(Application application) {
        super(application);
    }
}
