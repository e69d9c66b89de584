/*
 * Wraps the greenDAO UserTagBeanDao from the application's DaoSession so callers can wipe,
 * bulk-save, upsert and look up tags by key. The DAO is fetched once in the constructor, and every
 * method delegates to it directly.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserTagBean;
import com.evratix.thinksnsplus.data.beans.UserTagBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the user tags, each with whether the user has chosen it, in the app's database.
 */
public class UserTagDao {
    protected final Application mContext;

    private final UserTagBeanDao mDao;

    @Inject
    public UserTagDao(Application application) {
        mContext = application;
        // The cast requires the injected Application to be AppApplication; any other Application
        // throws ClassCastException when this object is built.
        mDao = ((AppApplication) application).getDaoSession().getUserTagBeanDao();
    }

    public void clearTable() {
        // Removes every tag row, chosen or not.
        mDao.deleteAll();
    }

    /**
     * Stores the tags, each in place of a kept one with the same id.
     */
    public void saveMultiData(List<UserTagBean> tags) {
        // Runs inside one transaction, so a failure part way through leaves none of the batch
        // written.
        mDao.insertOrReplaceInTx(tags);
    }

    public void updateSingleData(UserTagBean tag) {
        mDao.insertOrReplace(tag);
    }

    /**
     * The kept tag with this id, or null.
     */
    public UserTagBean getSingleDataFromCache(Long id) {
        return mDao.load(id);
    }
}
