/*
 * Subclass of CommentLocalSource with no members of its own; its injectable constructor forwards
 * the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that DaggerGroupListComponent uses.
 */
public class FileDataSource extends CommentLocalSource {

    @Inject
    public FileDataSource(Application application) {
        super(application);
    }
}
