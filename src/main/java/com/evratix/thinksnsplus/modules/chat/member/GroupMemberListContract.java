/*
 * Defines the calls between the member list and its presenter: the view keeps the current group,
 * and the presenter reads its id and replaces it after every server answer.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * MVP contract of a group chat's member list.
 */
public interface GroupMemberListContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {

        /**
         * The group as last heard: its id and owner.
         */
        ChatGroupBean getGroupData();

        /**
         * The presenter calls this with each group the server returns, before it refreshes the
         * list.
         */
        void setGroupData(ChatGroupBean group);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        /**
         * The owner removes the member from the group.
         */
        void removeMember(UserInfoBean member);
    }
}
