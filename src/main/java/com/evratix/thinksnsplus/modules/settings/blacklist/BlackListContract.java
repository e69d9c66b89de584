/*
 * Contract for the paged list of blacklisted users; beyond the shared list calls, the presenter
 * only adds removal of one row.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The users the logged-in user has blacklisted.
 */
public interface BlackListContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        /**
         * Takes the user of the row at position off the blacklist, and the row off the list.
         */
        void removeBlackList(int position);
    }
}
