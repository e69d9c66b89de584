/*
 * Declares the list screen's three roles: the View reports which list to request and shows the
 * add-friend result, the Presenter loads user rows and sends friend requests, and Repository
 * reuses the friends repository interface.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.IBaseFriendsRepository;

public interface NewFriendListContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {
        String getRequestType();

        void addFriendReuqstStatus(boolean b);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        void addFriendRequest(String remark, Long targetId, String bundleType);

        UserInfoBean getCurrentUser();
    }

    interface Repository extends IBaseFriendsRepository {
    }

}
