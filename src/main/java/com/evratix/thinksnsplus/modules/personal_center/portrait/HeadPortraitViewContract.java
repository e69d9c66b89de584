/*
 * Contract of the full-screen head portrait. The view hands over a user id, and the presenter
 * answers with the user loaded from the server.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * A user's head portrait, full-screen, as the server holds it.
 */
public interface HeadPortraitViewContract {

    interface View extends IBaseView<Presenter> {

        void setUserInfo(UserInfoBean user);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The result reaches the view through setUserInfo.
         */
        void getUserInfo(Long userId);
    }
}
