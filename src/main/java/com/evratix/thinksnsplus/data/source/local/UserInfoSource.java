/*
 * Behaves exactly as LocalUserSource; its constructor only forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that RecommendListComponentImpl uses.
 */
public class UserInfoSource extends LocalUserSource {

    @Inject
    public UserInfoSource(Application application) {
        super(application);
    }
}
