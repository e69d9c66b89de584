/*
 * Same behaviour as LocalSettingSource; its constructor only hands the Application to the parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalSettingSource under the name that DaggerBindOldAccountComponent uses.
 */
public class UploadLocalSource extends LocalSettingSource {

    @Inject
    public UploadLocalSource(Application application) {
        super(application);
    }
}
