/*
 * Binds the contact search list to its presenter. The view gives the keyword, and the presenter
 * fills the list with SearchContactBean rows.
 */
package com.evratix.thinksnsplus.modules.search.contact;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.search.SearchContactBean;

/**
 * The search over users, group chats and organizations: one section per kind.
 */
public interface SearchContactContract {
    interface View extends ITSListView<SearchContactBean, Presenter> {
        /**
         * What the user searches for.
         */
        String getKeyWord();
    }

    /**
     * Adds nothing of its own; paging and requests come from ITSListPresenter.
     */
    interface Presenter extends ITSListPresenter<SearchContactBean> {
    }
}
