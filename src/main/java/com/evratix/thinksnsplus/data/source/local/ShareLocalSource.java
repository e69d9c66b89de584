/*
 * Same as CommentLocalSource; the @Inject constructor only forwards the Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that DaggerHomeCircleListComponent uses.
 */
public class ShareLocalSource extends CommentLocalSource {

    @Inject
    public ShareLocalSource(Application application) {
        super(application);
    }
}
