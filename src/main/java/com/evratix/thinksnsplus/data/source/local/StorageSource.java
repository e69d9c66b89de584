/*
 * Adds no behaviour to NoticeLocalSource; the @Inject constructor forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DaggerCircleDetailComponent uses.
 */
public class StorageSource extends NoticeLocalSource {

    @Inject
    public StorageSource(Application application) {
        super(application);
    }
}
