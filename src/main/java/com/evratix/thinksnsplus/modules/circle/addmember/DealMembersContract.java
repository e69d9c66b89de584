/*
 * The fragment implements View and supplies the mode and the circle. The presenter reads both to
 * choose the list source and to decide between adding and removing, then calls
 * dealGroupMemberResult.
 */
package com.evratix.thinksnsplus.modules.circle.addmember;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

import java.util.List;

/**
 * MVP contract of the member picker: adding friends to a circle, or removing its members.
 */
public interface DealMembersContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {

        String getSearchKeyWord();

        void getFriendsListByKeyResult(List<UserInfoBean> filterMembers);

        /**
         * True to remove members, false to add friends.
         */
        boolean getIsDeleteMember();

        /**
         * The circle whose id the presenter uses both for listing members and for adding or
         * removing them.
         */
        CircleListBean getGroupData();

        /**
         * The members were added or removed.
         */
        void dealGroupMemberResult();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        /**
         * Adds these users to the circle, or removes them in delete mode.
         */
        void dealGroupMember(List<UserInfoBean> members);
    }
}
