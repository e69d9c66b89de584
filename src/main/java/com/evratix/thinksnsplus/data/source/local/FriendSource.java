/*
 * Declares only a constructor that gives the injected Application to AccountLocalSource, so all
 * state and behavior are inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The AccountLocalSource under the name that SelectFriendsComponentImpl, LocalContactComponentImpl use.
 */
public class FriendSource extends AccountLocalSource {

    @Inject
    public FriendSource(Application application) {
        super(application);
    }
}
