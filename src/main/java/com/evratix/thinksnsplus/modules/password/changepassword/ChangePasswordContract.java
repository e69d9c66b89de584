/*
 * The view adds nothing to IBaseView. The presenter receives all three inputs unchecked, so
 * comparing the new password with its repeat is left to it.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Changing the logged-in user's password.
 */
public interface ChangePasswordContract {

    interface View extends IBaseView<Presenter> {
    }

    interface Presenter extends IBasePresenter {

        void changePassword(String oldPassword, String newPassword, String surePassword);
    }
}
