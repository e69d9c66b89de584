/*
 * Behaves exactly as LocalUserSource; the constructor only passes the Application up.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerRechargeComponent uses.
 */
public class UserInfoDataSource extends LocalUserSource {

    @Inject
    public UserInfoDataSource(Application application) {
        super(application);
    }
}
