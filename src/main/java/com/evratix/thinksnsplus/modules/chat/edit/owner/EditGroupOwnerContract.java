/*
 * Pairs a list view of members with a presenter that loads them and changes the owner; the view
 * supplies the group being edited and receives the updated group once the change succeeds.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * MVP contract of handing a group chat to another of its members.
 */
public interface EditGroupOwnerContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {

        ChatGroupBean getGroupData();

        /**
         * The group has its new owner.
         */
        void ownerChanged(ChatGroupBean group);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        /**
         * Makes the member the group's owner.
         */
        void changeOwner(UserInfoBean member);
    }
}
