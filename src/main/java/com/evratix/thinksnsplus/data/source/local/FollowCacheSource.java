/*
 * Subclass of ApiServiceFactory with no added members; its constructor forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ApiServiceFactory under the name that BillComponentImpl uses.
 */
public class FollowCacheSource extends ApiServiceFactory {

    @Inject
    public FollowCacheSource(Application application) {
        super(application);
    }
}
