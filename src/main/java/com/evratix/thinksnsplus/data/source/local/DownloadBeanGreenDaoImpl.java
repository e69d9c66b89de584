/*
 * Adds nothing to RewardLocalSource; the subclass exists as a separate type for Dagger to
 * construct.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerUserVideoListComponent uses.
 */
public class DownloadBeanGreenDaoImpl extends RewardLocalSource {

    @Inject
    public DownloadBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
