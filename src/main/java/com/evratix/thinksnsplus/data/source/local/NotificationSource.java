/*
 * Adds nothing to LocalSettingSource; its behaviour is entirely inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that FriendRequestComponentImpl and DynamicDetailComponent
 * use.
 */
public class NotificationSource extends LocalSettingSource {

    /**
     * Dagger-injectable constructor that takes only the Application.
     */
    @Inject
    public NotificationSource(Application application) {
        super(application);
    }
}
