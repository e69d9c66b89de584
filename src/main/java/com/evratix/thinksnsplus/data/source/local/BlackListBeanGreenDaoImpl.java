/*
 * An ApiServiceFactory subclass adding only an @Inject constructor;
 * BlackListBeanGreenDaoImpl_Factory supplies its Application.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import javax.inject.Inject;

/**
 * The ApiServiceFactory under the name that DaggerUserVideoListComponent uses.
 */
public class BlackListBeanGreenDaoImpl extends ApiServiceFactory {

    @Inject
    public BlackListBeanGreenDaoImpl(Application application) {
        super(application);
    }
}
