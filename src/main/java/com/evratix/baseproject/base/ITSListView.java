/*
 * Declares the callbacks through which a list presenter hands results back to its page, and the
 * read access it has to that page's rows and paging state. TSListFragment implements all of them.
 */
package com.evratix.baseproject.base;

import com.evratix.common.mvp.i.IBaseView;

import java.util.List;

/**
 * The view of a list page: shows the pages its presenter loads.
 */
public interface ITSListView<T, P> extends IBaseView<P> {

    /**
     * @param data       the page the server sent
     * @param isLoadMore true when it follows the pages shown, false when it replaces them
     */
    void onNetResponseSuccess(List<T> data, boolean isLoadMore);

    /**
     * Hands over cached rows; in TSListFragment an empty result on entry starts a load from the
     * server.
     */
    void onCacheResponseSuccess(List<T> data, boolean isLoadMore);

    /**
     * Reports a failed load, so that the page stops the spinner of whichever load failed.
     */
    void onResponseError(Throwable throwable, boolean isLoadMore);

    /**
     * In TSListFragment this is the live row list itself, not a copy.
     */
    List<T> getListDatas();

    /**
     * The number of the page to load next, from 1.
     */
    int getPage();

    /**
     * Redraws every row.
     */
    void refreshData();

    /**
     * Redraws a single row, given by its index in getListDatas.
     */
    void refreshData(int position);

    /**
     * Ends the refresh or the load of more, with or without the sign that no more data follows.
     */
    void hideRefreshState(boolean isLoadMore, boolean isNoMoreData);
}
