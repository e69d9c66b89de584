/*
 * Declares nothing beyond its constructor, which passes the injected Application unchanged to
 * DraftLocalSource, so all state and behavior are inherited.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The DraftLocalSource under the name that SearchContactComponentImpl uses.
 */
public class FollowFansLocalSource extends DraftLocalSource {

    @Inject
    public FollowFansLocalSource(Application application) {
        super(application);
    }
}
