/*
 * Behaves as DraftLocalSource; the @Inject constructor does nothing but pass the Application to
 * the parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that DaggerBindOldAccountComponent uses.
 */
public class SettingsLocalSource extends DraftLocalSource {

    @Inject
    public SettingsLocalSource(Application application) {
        super(application);
    }
}
