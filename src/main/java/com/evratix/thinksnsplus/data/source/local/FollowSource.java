/*
 * Declares only a constructor that passes the Application to NoticeLocalSource, so its state and
 * behavior are all NoticeLocalSource's.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DynamicDetailComponent, RecommendListComponentImpl, DaggerInitPasswordComponent use.
 */
public class FollowSource extends NoticeLocalSource {

    @Inject
    public FollowSource(Application application) {
        super(application);
    }
}
