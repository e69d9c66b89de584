/*
 * Groups the roles of the old-friend list: a View that shows pages of UserInfoBean, reports its
 * type and hears the outcome of friend requests; a Presenter that adds a friend-request call to
 * list paging; and a Repository that adds nothing to IBaseFriendsRepository.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.IBaseFriendsRepository;

public interface OldFriendListContract {
    interface View extends ITSListView<UserInfoBean, Presenter> {

        /**
         * Returns the type string the screen was opened with.
         */
        String getType();

        void addFriendReuqstStatus(boolean isSuccess);
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {
        /**
         * 请求添加好友
         *
         * @param remark
         */
        void addFriendRequest(String remark, Long uid, String type);
    }

    interface Repository extends IBaseFriendsRepository {
    }
}
