/*
 * Nothing added to RewardLocalSource: the @Inject constructor just hands the Application to the
 * parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerIntegrationDetailComponent and
 * DaggerMineIntegrationComponent use.
 */
public class ShareDataSource extends RewardLocalSource {

    @Inject
    public ShareDataSource(Application application) {
        super(application);
    }
}
