/*
 * Couples the name search page with its presenter. The presenter reads the keyword from the view
 * for each page of UserInfoBean rows, and a row's add button calls addFriendRequest with that
 * row's user id.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The users whose name holds the typed words, to ask to be friends.
 */
public interface SearchSomeOneContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        /**
         * The words typed, trimmed.
         */
        String getSearchKeyWord();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        void addFriendRequest(Long userId);
    }
}
