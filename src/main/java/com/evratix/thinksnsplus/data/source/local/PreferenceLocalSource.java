/*
 * Adds nothing of its own: the injectable constructor passes the Application straight to
 * NoticeLocalSource, so an instance behaves exactly like one.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DaggerBindOldAccountComponent uses.
 */
public class PreferenceLocalSource extends NoticeLocalSource {

    @Inject
    public PreferenceLocalSource(Application application) {
        super(application);
    }
}
