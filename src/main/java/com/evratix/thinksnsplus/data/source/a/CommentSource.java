/*
 * Adds nothing to the local CommentSource except an injectable constructor that forwards the
 * Application to it.
 */
package com.evratix.thinksnsplus.data.source.a;

import android.app.Application;

import javax.inject.Inject;

/**
 * The local CommentSource under the name that DaggerMessageReviewComponent uses.
 */
public class CommentSource extends com.evratix.thinksnsplus.data.source.local.CommentSource {

    @Inject
    public CommentSource(Application application) {
        super(application);
    }
}
