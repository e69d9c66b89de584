/*
 * Caches topic rows in a greenDAO table: the DAO is taken once from the application's DaoSession
 * at construction, and every read and write goes straight to it with no copy kept in memory.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.QATopicListBeanDao;
import com.evratix.thinksnsplus.data.beans.qatopic.QATopicListBean;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps a page of question topics in the app's database, to show before the network answers.
 */
public class QATopicListCache {
    protected final Application mContext;

    private final QATopicListBeanDao mDao;

    @Inject
    public QATopicListCache(Application application) {
        mContext = application;
        // Throws ClassCastException unless the Application is an AppApplication.
        mDao = ((AppApplication) application).getDaoSession().getQATopicListBeanDao();
    }

    /**
     * Newest first, as the server answers.
     */
    public List<QATopicListBean> getCachedList() {
        // Sorted by Id descending, so rows with ids 3, 7 and 5 come back as 7, 5, 3.
        return mDao.queryBuilder().orderDesc(QATopicListBeanDao.Properties.Id).list();
    }

    public void clearTable() {
        mDao.deleteAll();
    }

    public void saveList(List<QATopicListBean> topics) {
        // Runs as one transaction; a topic whose key is already stored overwrites that row instead
        // of adding a second one.
        mDao.insertOrReplaceInTx(topics);
    }
}
