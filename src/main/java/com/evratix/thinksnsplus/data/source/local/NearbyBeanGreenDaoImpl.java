/*
 * Adds nothing to LocalUserSource; all its behaviour is the parent's.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The LocalUserSource under the name that DaggerUserVideoListComponent uses.
 */
public class NearbyBeanGreenDaoImpl extends LocalUserSource {

    /**
     * Injectable constructor that takes only the Application.
     */
    @Inject
    public NearbyBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
