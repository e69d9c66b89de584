/*
 * Wraps the DynamicDetailBean dao, which the constructor fetches once from the Application's dao
 * session and every insertOrReplace reuses.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBeanDao;

import javax.inject.Inject;

/**
 * Keeps dynamics (feed posts) in the app's database.
 */
public class DynamicDetailDataSource {
    protected final Application mContext;

    private final DynamicDetailBeanDao mDao;

    @Inject
    public DynamicDetailDataSource(Application application) {
        mContext = application;
        // Resolving the dao here makes a non-AppApplication fail at construction with
        // ClassCastException rather than on the first write.
        mDao = ((AppApplication) application).getDaoSession().getDynamicDetailBeanDao();
    }

    /**
     * Keeps the dynamic in place of a kept one with its key.
     */
    public void insertOrReplace(DynamicDetailBean dynamic) {
        mDao.insertOrReplace(dynamic);
    }
}
