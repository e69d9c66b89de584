/*
 * Contract of a friend's settings screen. The presenter loads the friend's profile and settings
 * and sends each change. The view is told the result of each change so it can update its switches,
 * friend state and blacklist mark.
 */
package com.evratix.thinksnsplus.modules.personal_center.infoset;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.FriendSetBean;
import com.evratix.thinksnsplus.data.beans.NotifationConfigBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A friend's settings: remark, friend groups, the shield and semi-friend switches, the blacklist
 * and deleting the friend.
 */
public interface PersonInfoSettingContract {

    interface View extends IBaseView<Presenter> {

        void setUserInfo(UserInfoBean userInfoBean);

        /**
         * Receives the friend settings the presenter loaded.
         */
        void setFriendSetInfo(FriendSetBean info);

        void delFriendResult();

        /**
         * The switches that were changed; null for one not sent.
         */
        void setFriendResult(Boolean shield_it, Boolean shield_me, Boolean semi);

        /**
         * The new blacklist state: true after a successful add, false after a successful removal.
         */
        void updateUserBlackStatus(boolean b);

        void updateNotifacationSettings(NotifationConfigBean notifationConfigBean);

        void SetNotifacationSettingsSuccess();
    }

    interface Presenter extends IBasePresenter {

        void getUserInfoByServer(Long userId);

        void getFriendSetInfo(Long userId);

        /**
         * Sends the switches that are not null.
         */
        void setFriendInfo(Long userId, Boolean shield_it, Boolean shield_me, Boolean semi);

        /**
         * The presenter uses only the bean's user id.
         */
        void delFriend(UserInfoBean userInfoBean);

        void addToBlackList(UserInfoBean userInfoBean);

        void removeBlackLIst(UserInfoBean userInfoBean);
    }
}
