/*
 * Behaves exactly as AccountRemoteSource; the constructor only hands the Application to the
 * parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountRemoteSource under the name that MyFriendsListComponentImpl uses.
 */
public class UserInfoBeanLocalSource extends AccountRemoteSource {

    @Inject
    public UserInfoBeanLocalSource(Application application) {
        super(application);
    }
}
