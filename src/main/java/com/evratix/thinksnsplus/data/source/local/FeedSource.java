/*
 * Subclass of LocalUserSource that adds no members; its injectable constructor forwards the
 * Application unchanged.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerCertificationDetailComponent, RecommendListComponentImpl, FriendRequestComponentImpl use.
 */
public class FeedSource extends LocalUserSource {

    @Inject
    public FeedSource(Application application) {
        super(application);
    }
}
