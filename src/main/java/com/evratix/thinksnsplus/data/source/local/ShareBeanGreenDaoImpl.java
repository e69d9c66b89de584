/*
 * Adds nothing to CollectLocalSource; its @Inject constructor passes the Application to the parent
 * unchanged.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The CollectLocalSource under the name that DaggerUserVideoListComponent uses.
 */
public class ShareBeanGreenDaoImpl extends CollectLocalSource {

    @Inject
    public ShareBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
