/*
 * Adds no state or methods; its injectable constructor forwards the Application to
 * CommentLocalSource, which keeps it in mContext.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that DynamicDetailComponent uses.
 */
public class CollectionSource extends CommentLocalSource {

    @Inject
    public CollectionSource(Application application) {
        super(application);
    }
}
