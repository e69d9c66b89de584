/*
 * Adds no state or behaviour; the injectable constructor passes the Application on to
 * CollectLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DynamicDetailComponent uses.
 */
public class RewardSource extends CollectLocalSource {

    @Inject
    public RewardSource(Application application) {
        super(application);
    }
}
