/*
 * Declares what a list page asks of its presenter. TSListFragment calls requestCacheData from
 * initData, calls requestNetData on a pull down or a pull up, and passes each non-empty server
 * page to insertOrUpdateData.
 */
package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBasePresenter;

import java.util.List;

/**
 * The presenter of a list page: loads a page from the server or from the cache, and stores what
 * the server sent.
 */
public interface ITSListPresenter<T> extends IBasePresenter {

    /**
     * @param maxId      the id of the last item shown, for the next page; 0 for the first page
     * @param isLoadMore true for the next page, false for a refresh
     */
    void requestNetData(Long maxId, boolean isLoadMore);

    /**
     * Takes the same arguments as requestNetData; TSListFragment calls it on entry with maxId 0
     * and isLoadMore false.
     */
    void requestCacheData(Long maxId, boolean isLoadMore);

    /**
     * Stores the data the server sent; returns whether it was stored.
     */
    boolean insertOrUpdateData(List<T> data, boolean isLoadMore);

    /**
     * Told when the page's visibility to the user changes.
     */
    void setUserVisibleHint(boolean isVisibleToUser);
}
