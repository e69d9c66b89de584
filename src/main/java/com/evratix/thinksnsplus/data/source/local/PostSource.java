/*
 * Adds nothing to NoticeLocalSource; it holds only that parent's Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DaggerMessageGroupComponent and
 * LocalContactComponentImpl use.
 */
public class PostSource extends NoticeLocalSource {

    /**
     * Injectable by Dagger with just the Application.
     */
    @Inject
    public PostSource(Application application) {
        super(application);
    }
}
