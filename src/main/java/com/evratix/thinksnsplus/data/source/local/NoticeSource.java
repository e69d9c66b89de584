/*
 * Adds nothing to RewardLocalSource; every behaviour is inherited from that parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The RewardLocalSource under the name that DaggerCertificationDetailComponent,
 * DaggerStickTopComponent, DaggerUserNeedDynamicListComponent and others use.
 */
public class NoticeSource extends RewardLocalSource {

    /**
     * Lets Dagger build it from the Application alone.
     */
    @Inject
    public NoticeSource(Application application) {
        super(application);
    }
}
