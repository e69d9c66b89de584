/*
 * Writes dynamics that are still being sent into the Application's dao session. Each write casts
 * mContext to AppApplication and looks up the SendDynamicDataBeanV2 dao afresh.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBeanV2;

import javax.inject.Inject;

/**
 * An on-device data source held by the background task handler: the dynamics (feed posts) being
 * sent, kept in the app's database until the send is done.
 */
public class DynamicDataSource {
    /**
     * Must be an AppApplication, or insertOrReplace throws ClassCastException; the cast is
     * deferred until the first write.
     */
    protected final Application mContext;

    @Inject
    public DynamicDataSource(Application application) {
        mContext = application;
    }

    /**
     * Keeps the dynamic being sent in place of a kept one with its key.
     */
    public void insertOrReplace(SendDynamicDataBeanV2 sendData) {
        ((AppApplication) mContext).getDaoSession().getSendDynamicDataBeanV2Dao().insertOrReplace(sendData);
    }
}
