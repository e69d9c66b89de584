package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that MineV2PresenterComponentImpl uses.
 */
public class UserInfoCache extends LocalUserSource {

    @Inject
    public UserInfoCache(Application application) {
        super(application);
    }
}
