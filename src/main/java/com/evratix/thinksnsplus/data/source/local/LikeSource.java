/*
 * Adds nothing to NoticeLocalSource; its @Inject constructor lets the injector build one from the
 * Application alone, passed straight up.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that SelectFriendsComponentImpl,
 * DaggerInitPasswordComponent, LocalContactComponentImpl and others use.
 */
public class LikeSource extends NoticeLocalSource {

    @Inject
    public LikeSource(Application application) {
        super(application);
    }
}
