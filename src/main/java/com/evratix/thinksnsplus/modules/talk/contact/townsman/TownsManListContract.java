/*
 * Contract for the townsman list, split into a view, a presenter and a repository. The view and
 * presenter add friend requests, location updates and the user and city lookups to the shared list
 * interfaces. The repository adds nothing to IBaseFriendsRepository.
 */
package com.evratix.thinksnsplus.modules.talk.contact.townsman;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.mine.friends.IBaseFriendsRepository;

public interface TownsManListContract {

    interface View extends ITSListView<UserInfoBean, Presenter> {
        void addFriendReuqstStatus(boolean isSuccess_qs);

        void setUserinfo(UserInfoBean userInfo);

        /**
         * In the fragment this returns the city from the last successful location fix, and null
         * until one arrives.
         */
        String getCurrectCity();
    }

    interface Presenter extends ITSListPresenter<UserInfoBean> {

        void addFriendRequest(String reason, Long userId, String remark);

        void updateUseLocation(double longitude, double latitude);

        UserInfoBean getUserInfo();
    }

    /**
     * Declares no methods of its own; it only names the friends repository type for this contract.
     */
    interface Repository extends IBaseFriendsRepository {
    }
}
