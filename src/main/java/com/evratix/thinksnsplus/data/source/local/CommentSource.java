/*
 * Carries no state or behaviour of its own; the injectable constructor passes the Application on
 * to CommentLocalSource, which stores it.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that SelectFriendsComponentImpl, DaggerGalleryComponent, DaggerMessageGroupComponent and others use.
 */
public class CommentSource extends CommentLocalSource {

    @Inject
    public CommentSource(Application application) {
        super(application);
    }
}
