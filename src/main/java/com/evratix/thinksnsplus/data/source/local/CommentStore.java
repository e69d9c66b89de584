/*
 * Adds no fields or methods; the injectable constructor only forwards the Application to
 * CommentLocalSource, which stores it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that HomeComponentImpl, DaggerAppComponent use.
 */
public class CommentStore extends CommentLocalSource {

    @Inject
    public CommentStore(Application application) {
        super(application);
    }
}
