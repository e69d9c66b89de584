/*
 * Keeps search history in a greenDAO table: the DAO is fetched once at construction, a save
 * deletes any row with the same content and type before inserting, and reads and clears filter by
 * type.
 */
package com.evratix.thinksnsplus.data.source.local;

import android.app.Application;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBean;
import com.evratix.thinksnsplus.data.beans.SearchHistoryBeanDao;

import java.util.List;

import javax.inject.Inject;

/**
 * Keeps the user's searches in the app's database, one row per words and kind.
 */
public class SearchHistoryBeanGreenDaoImpl {
    protected final Application mContext;

    private final SearchHistoryBeanDao mDao;

    @Inject
    public SearchHistoryBeanGreenDaoImpl(Application application) {
        mContext = application;
        // Throws ClassCastException unless the Application is an AppApplication.
        mDao = ((AppApplication) application).getDaoSession().getSearchHistoryBeanDao();
    }

    /**
     * Records a search of these words in this kind now; an earlier same search is replaced.
     */
    public void saveSearchHistory(String content, int type) {
        // Deleting first keeps one row per content and type: searching cat in type 1 twice leaves
        // a single row holding the later time, while cat in type 2 stays separate.
        mDao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Content.eq(content),
                        SearchHistoryBeanDao.Properties.Type.eq(type))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
        // The new bean's id is null and its time is the current clock in milliseconds.
        mDao.insert(new SearchHistoryBean(null, content, type, System.currentTimeMillis()));
    }

    /**
     * The searches of this kind, the latest first.
     */
    public List<SearchHistoryBean> getSearchHistory(int type) {
        // Rows of other types are left out; with no match the result is an empty list.
        return mDao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Type.eq(type))
                .orderDesc(SearchHistoryBeanDao.Properties.Create_time)
                .list();
    }

    /**
     * Forgets the searches of this kind.
     */
    public void clearSearchHistory(int type) {
        // Deletes in the database without detaching, so beans this session has already loaded may
        // still sit in its cache.
        mDao.queryBuilder()
                .where(SearchHistoryBeanDao.Properties.Type.eq(type))
                .buildDelete()
                .executeDeleteWithoutDetachingEntities();
    }
}
