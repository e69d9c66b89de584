/*
 * Behaves exactly as DraftLocalSource; the constructor passes the Application to the parent.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that SelectFriendsComponentImpl uses.
 */
public class ShareSource extends DraftLocalSource {

    @Inject
    public ShareSource(Application application) {
        super(application);
    }
}
