/*
 * Splits the profile editor into a view that receives the user and a save confirmation, and a
 * presenter that loads the user, sends a field update and uploads an avatar.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The profile editor: it shows the logged-in user's fields, uploads and saves a new avatar and
 * sends the changed fields.
 */
public interface UserInfoContract {
    interface View extends IBaseView<Presenter> {
        /**
         * Called with the loaded user; the fragment keeps it for the screens it opens later.
         */
        void setUserInfo(UserInfoBean user);

        void saveSuccess();
    }

    interface Presenter extends IBasePresenter {
        void getCurrentUserInfo();

        void changeUserInfo(UpdateUserInfoTaskParams params);

        void uploadAvatar(String path);
    }
}
