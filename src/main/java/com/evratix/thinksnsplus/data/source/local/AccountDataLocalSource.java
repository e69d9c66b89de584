/*
 * Adds nothing to LocalSettingSource except an injectable constructor that forwards the
 * Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that DaggerCircleDetailComponent uses.
 */
public class AccountDataLocalSource extends LocalSettingSource {

    @Inject
    public AccountDataLocalSource(Application application) {
        super(application);
    }
}
