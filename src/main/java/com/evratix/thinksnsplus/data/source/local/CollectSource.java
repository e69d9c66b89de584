/*
 * Adds nothing of its own; the injectable constructor passes the Application straight to
 * CollectLocalSource, which stores it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that SelectFriendsComponentImpl uses.
 */
public class CollectSource extends CollectLocalSource {

    @Inject
    public CollectSource(Application application) {
        super(application);
    }
}
