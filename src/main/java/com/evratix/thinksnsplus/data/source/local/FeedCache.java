/*
 * Subclass of LocalUserSource adding no members; the injectable constructor passes the Application
 * to the superclass.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerChooseMaskComponent, CompleteAccountComponentImpl, EditUserTagComponentImpl use.
 */
public class FeedCache extends LocalUserSource {

    @Inject
    public FeedCache(Application application) {
        super(application);
    }
}
