/*
 * Declares the group list contract: a list view and a list presenter over FriendGroup items, with
 * group creation, assigning a user to group ids and fetching user info. Its repository type adds
 * nothing to IBaseFriendsRepository.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.IBaseFriendsRepository;

public interface GroupListContract {
    interface Repository extends IBaseFriendsRepository {

    }

    interface View extends ITSListView<FriendGroup, GroupListContract.Presenter> {
        void createGroupStatus(FriendGroup group);
        void changeGroups(boolean statu);
        void setUserInfo(UserInfoBean info);
    }

    interface Presenter extends ITSListPresenter<FriendGroup> {
        void createGroup(String title);
        void changeGroups(int userId, int[] groupIds);
        void getUserInfo();
    }
}
