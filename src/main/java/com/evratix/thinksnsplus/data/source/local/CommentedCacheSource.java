/*
 * Adds no state or methods; its injectable constructor forwards the Application unchanged to
 * NoticeLocalSource.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that BillComponentImpl uses.
 */
public class CommentedCacheSource extends NoticeLocalSource {

    @Inject
    public CommentedCacheSource(Application application) {
        super(application);
    }
}
