/*
 * Declares nothing but its constructor, which hands the injected Application to
 * LocalSettingSource, so all behavior is inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that DaggerUserVideoListComponent uses.
 */
public class FriendBeanGreenDaoImpl extends LocalSettingSource {

    @Inject
    public FriendBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
