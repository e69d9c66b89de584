/*
 * Contract of the personal center's tabbed container. The view receives the user loaded from the
 * server and the results of the friend request, flower and like actions. The presenter also
 * exposes the gold name and system config.
 */
package com.evratix.thinksnsplus.modules.personal_center.container;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The personal center's tabbed page (a user's dynamics, help, circles, videos and info): the
 * user's profile from the server, and asking them to be a friend, sending them flowers and liking
 * them.
 */
public interface PersonalCenterContainerContract {

    interface View extends IBaseView<Presenter> {

        void setUserInfo(UserInfoBean userInfoBean);

        /**
         * Receives the outcome of addFriendRequest.
         */
        void addFriendReuqstStatus(boolean requestSus);

        /**
         * Receives the outcome of sendFlower.
         */
        void sendFlowerResult(int num);

        /**
         * @param wasLiked the like state before the change
         */
        void setLikedResult(boolean wasLiked);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The id is a primitive long, so passing a null Long here throws on unboxing.
         */
        void getUserInfoByServer(long id);

        void addFriendRequest(String remark, Long friendId, String type);

        void sendFlower(int count, Long friendId, int cover);

        /**
         * @param liked the current state: true unlikes, false likes
         */
        void setLiked(boolean liked, Long friendId);

        String getGoldName();

        SystemConfigBean getSystemConfigBean();
    }
}
