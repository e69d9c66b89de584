/*
 * Subclass of LocalSettingSource adding no members; its injectable constructor forwards the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that MineV2PresenterComponentImpl uses.
 */
public class FollowCache extends LocalSettingSource {

    @Inject
    public FollowCache(Application application) {
        super(application);
    }
}
