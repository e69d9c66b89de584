/*
 * Subclass of LocalUserSource that adds no members; the injectable constructor passes the
 * Application straight through to the superclass.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that CompleteUserInfoComponentImpl, DaggerInitPasswordComponent, FriendRequestComponentImpl and others use.
 */
public class DynamicSource extends LocalUserSource {

    @Inject
    public DynamicSource(Application application) {
        super(application);
    }
}
