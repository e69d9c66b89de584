/*
 * Binds the friends list view and presenter to the shared list contracts, typed on UserInfoBean;
 * neither adds methods of its own.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The logged-in user's friends (users who follow each other with the user).
 */
public interface MyFriendsListContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
    }
}
