/*
 * Subclass of NoticeLocalSource that declares no members; its constructor passes the Application
 * unchanged.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The NoticeLocalSource under the name that DaggerUserVideoListComponent uses.
 */
public class FlowerBeanGreenDaoImpl extends NoticeLocalSource {

    @Inject
    public FlowerBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
