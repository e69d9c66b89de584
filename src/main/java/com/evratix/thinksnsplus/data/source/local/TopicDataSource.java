/*
 * Adds no behaviour of its own. The @Inject constructor lets Dagger build it from the Application,
 * which TopicLocalSource keeps as mContext.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The TopicLocalSource under the name that DaggerIntegrationDetailComponent,
 * DaggerMineIntegrationComponent, DaggerRechargeComponent and others use.
 */
public class TopicDataSource extends TopicLocalSource {

    @Inject
    public TopicDataSource(Application application) {
        super(application);
    }
}
