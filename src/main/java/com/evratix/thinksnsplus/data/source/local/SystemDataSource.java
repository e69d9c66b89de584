/*
 * Nothing beyond RewardLocalSource; the constructor passes the Application to the parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerRechargeComponent uses.
 */
public class SystemDataSource extends RewardLocalSource {

    @Inject
    public SystemDataSource(Application application) {
        super(application);
    }
}
