/*
 * Stores the Application once, in a protected final field readable by subclasses and same-package
 * code, and has no other state.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source of the recharge and goods-order detail screens.
 */
public class LocalDataSource {
    protected final Application mContext;

    @Inject
    public LocalDataSource(Application application) {
        mContext = application;
    }
}
