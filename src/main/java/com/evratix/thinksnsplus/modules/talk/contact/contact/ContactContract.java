/*
 * Defines the contact screen's view, presenter and repository contract. The view takes a user list
 * plus friend groups, friend requests and notify counts. The presenter loads that list and
 * separately fetches groups, requests and counts. The repository reuses the base friends
 * repository and adds nothing.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.FriendRequestBean;
import com.evratix.thinksnsplus.data.beans.NotifyCount;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.IBaseFriendsRepository;

import java.util.List;

public interface ContactContract {
    interface View extends ITSListView<UserInfoBean, ContactContract.Presenter> {
        void setGroupDatas(List<FriendGroup> friendGroups);
        void setFriendRequstdatas(List<FriendRequestBean> friendRequestBeans);
        void setNotifyCountDatas(NotifyCount notifyCount);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        void getGroups();

        void getFriendRequests();

        void getNotifyCount();
    }

    interface Repository extends IBaseFriendsRepository {
    }
}
