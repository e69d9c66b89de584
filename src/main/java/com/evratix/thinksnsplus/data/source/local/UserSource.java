/*
 * Inherits all behaviour from LocalUserSource; the constructor only forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that MemberListComponentImpl uses.
 */
public class UserSource extends LocalUserSource {

    @Inject
    public UserSource(Application application) {
        super(application);
    }
}
