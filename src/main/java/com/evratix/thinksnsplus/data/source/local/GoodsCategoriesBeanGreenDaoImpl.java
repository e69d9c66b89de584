/*
 * Caches shop goods categories in a greenDAO table. The constructor fetches the DAO once from the
 * AppApplication's DaoSession, and each method is a single call on that DAO.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.GoodsCategoriesBeanDao;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the shop's goods categories in the app's database, so the list can show them before the
 * server answers.
 */
public class GoodsCategoriesBeanGreenDaoImpl {
    protected final Application mContext;

    private final GoodsCategoriesBeanDao mDao;

    @Inject
    public GoodsCategoriesBeanGreenDaoImpl(Application application) {
        mContext = application;
        // Throws a ClassCastException unless the injected Application is an AppApplication.
        mDao = ((AppApplication) application).getDaoSession().getGoodsCategoriesBeanDao();
    }

    /**
     * Every kept category; empty when none are kept.
     */
    public List<GoodsCategoriesBean> getMultiDataFromCache() {
        return mDao.loadAll();
    }

    /**
     * Keeps the categories, each in place of a kept one with its id.
     */
    public void saveMultiData(List<GoodsCategoriesBean> categories) {
        // Matches rows by primary key inside one transaction. Kept rows that are missing from the
        // list remain, so a full refresh needs clearTable first.
        mDao.insertOrReplaceInTx(categories);
    }

    /**
     * Forgets every kept category.
     */
    public void clearTable() {
        mDao.deleteAll();
    }
}
