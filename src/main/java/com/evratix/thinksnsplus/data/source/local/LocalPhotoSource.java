/*
 * The only state is the Application, set once by the @Inject constructor in a protected final
 * field open to subclasses and the package.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source held by the background task handler. Its reads and writes come in with the
 * callers that use them.
 */
public class LocalPhotoSource {
    protected final Application mContext;

    @Inject
    public LocalPhotoSource(Application application) {
        mContext = application;
    }
}
