/*
 * Ties the search view and presenter to the shared list contracts over UserInfoBean. The view also
 * exposes the typed keyword, so the presenter can read it back on each request.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The logged-in user's friends whose name holds the typed words.
 */
public interface SearchFriendsContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        /**
         * The words typed, trimmed.
         */
        String getSearchKeyWord();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
    }
}
