/*
 * Adds nothing to CommentLocalSource; the @Inject constructor lets the injector build it from the
 * Application alone.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CommentLocalSource under the name that DaggerUserVideoListComponent uses.
 */
public class LocationBeanGreenDaoImpl extends CommentLocalSource {

    @Inject
    public LocationBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
