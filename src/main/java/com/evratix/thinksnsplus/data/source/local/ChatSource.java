/*
 * Adds only an @Inject constructor to LocalSettingSource; ChatSource_Factory, reached directly or
 * through ChatSourceFactory, calls it with the provided Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that SelectFriendsComponentImpl, DynamicDetailComponent, CompleteUserInfoComponentImpl and others use.
 */
public class ChatSource extends LocalSettingSource {

    @Inject
    public ChatSource(Application application) {
        super(application);
    }
}
