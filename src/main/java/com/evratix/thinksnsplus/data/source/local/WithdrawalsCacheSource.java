/*
 * Reads and writes WithdrawalsListBean rows through the greenDAO DAO, which is taken from the
 * app's DaoSession once at construction.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBean;
import com.evratix.thinksnsplus.data.beans.WithdrawalsListBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the user's withdrawal records in the app's database, newest first when read.
 */
public class WithdrawalsCacheSource {
    protected final Application mContext;

    private final WithdrawalsListBeanDao mDao;

    @Inject
    public WithdrawalsCacheSource(Application application) {
        mContext = application;
        // Requires the Application to be AppApplication; any other type throws ClassCastException
        // when the source is built.
        mDao = ((AppApplication) application).getDaoSession().getWithdrawalsListBeanDao();
    }

    public List<WithdrawalsListBean> getMultiDataFromCache() {
        // Orders by Id descending, so ids 3, 7, 5 come back as 7, 5, 3; an empty table gives an
        // empty list.
        return mDao.queryBuilder().orderDesc(WithdrawalsListBeanDao.Properties.Id).list();
    }

    /**
     * Stores the records, each in place of a kept one with the same id.
     */
    public void saveMultiData(List<WithdrawalsListBean> records) {
        mDao.insertOrReplaceInTx(records);
    }
}
