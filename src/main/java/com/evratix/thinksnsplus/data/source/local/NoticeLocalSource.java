/*
 * Keeps the Application as the single piece of state for itself and its subclasses.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source held by the auth repository. Its reads and writes come in with the
 * callers that use them.
 */
public class NoticeLocalSource {
    /**
     * Protected so that subclasses can reach it.
     */
    protected final Application mContext;

    @Inject
    public NoticeLocalSource(Application application) {
        mContext = application;
    }
}
