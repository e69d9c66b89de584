/*
 * Adds nothing to ApiServiceFactory; the subclass gives Dagger a separate type to construct.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ApiServiceFactory under the name that FindSomeOneNearbyListComponent, SearchContactComponentImpl use.
 */
public class DynamicCommentLocalSource extends ApiServiceFactory {

    @Inject
    public DynamicCommentLocalSource(Application application) {
        super(application);
    }
}
