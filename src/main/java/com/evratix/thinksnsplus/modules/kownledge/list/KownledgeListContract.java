/*
 * Declares what the knowledge list view tells its presenter, a category id and a search key, so
 * that each page load can be filtered by either one.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;

/**
 * The knowledge items of one category, or those that hold a search key.
 */
public interface KownledgeListContract {
    interface View extends ITSListView<KownledgeBean, Presenter> {
        /**
         * The category shown, null for all.
         */
        Long getCurrenCategoryId();

        /**
         * The search key, null when not searching.
         */
        String getSearchKey();

        /**
         * Shows the items that hold this key.
         */
        void doSearch(String key);
    }

    /**
     * Adds nothing to the generic list presenter; paging comes from ITSListPresenter.
     */
    interface Presenter extends ITSListPresenter<KownledgeBean> {
    }
}
