/*
 * Holds only the Application, in a protected final field that subclasses and same-package code can
 * read; nothing else is stored.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * An on-device data source of the question-topic detail screen.
 */
public class LocalDataCache {
    protected final Application mContext;

    @Inject
    public LocalDataCache(Application application) {
        mContext = application;
    }
}
