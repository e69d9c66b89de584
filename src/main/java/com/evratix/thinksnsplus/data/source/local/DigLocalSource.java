/*
 * Adds no members to CommentLocalSource; the subclass only supplies a separate type for Dagger to
 * construct.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that FindSomeOneNearbyListComponent, SearchContactComponentImpl use.
 */
public class DigLocalSource extends CommentLocalSource {

    @Inject
    public DigLocalSource(Application application) {
        super(application);
    }
}
