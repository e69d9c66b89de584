/*
 * Subclass of NoticeLocalSource that declares no members of its own; its injectable constructor
 * forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DaggerIntegrationDetailComponent, DaggerMineIntegrationComponent use.
 */
public class FollowDataSource extends NoticeLocalSource {

    @Inject
    public FollowDataSource(Application application) {
        super(application);
    }
}
