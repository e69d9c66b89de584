/*
 * Pairs the at-user list view, which also supplies the search keyword, with a list presenter that
 * adds no methods of its own.
 */
package com.evratix.thinksnsplus.modules.at;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The users that can be mentioned: the ones the logged-in user follows, narrowed by a name.
 */
public interface AtUserContract {

    /**
     * Shows UserInfoBean rows; the presenter reads getKeyWord on each request to filter them.
     */
    interface View extends ITSListView<UserInfoBean, Presenter> {
        /**
         * The name typed in the search box; empty for all.
         */
        String getKeyWord();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

    }
}
