/*
 * Adds nothing to AccountRemoteSource; its @Inject constructor lets Dagger build one from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountRemoteSource under the name that SearchContactComponentImpl, WalletComponentImpl and
 * MyFriendsListComponentImpl use.
 */
public class UserInfoLocalSource extends AccountRemoteSource {

    @Inject
    public UserInfoLocalSource(Application application) {
        super(application);
    }
}
