/*
 * Adds nothing to LocalSettingSource except an injectable constructor that forwards the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that DaggerAppComponent uses.
 */
public class AccountDataStore extends LocalSettingSource {

    @Inject
    public AccountDataStore(Application application) {
        super(application);
    }
}
