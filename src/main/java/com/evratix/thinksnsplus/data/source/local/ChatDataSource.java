/*
 * Adds only an @Inject constructor to LocalSettingSource, so Dagger can create it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that DaggerGroupListComponent uses.
 */
public class ChatDataSource extends LocalSettingSource {

    @Inject
    public ChatDataSource(Application application) {
        super(application);
    }
}
