/*
 * Defines the exchange between the friend picker and its presenter: the view sends createGroup the
 * picked friends, and the presenter answers with groupCreated.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * MVP contract of picking friends to start a group chat with.
 */
public interface SelectFriendsContract {

    /**
     * Friends arrive through the list view's success callback, and the created group arrives
     * through groupCreated.
     */
    interface View extends ITSListView<UserInfoBean, Presenter> {

        /**
         * The group chat was created.
         */
        void groupCreated(ChatGroupBean group);
    }

    /**
     * createGroup receives only friends that are picked; the fragment never calls it with an empty
     * list.
     */
    interface Presenter extends ITSListPresenter<UserInfoBean> {

        /**
         * Creates a group chat of the logged-in user and these friends.
         */
        void createGroup(List<UserInfoBean> members);
    }
}
