/*
 * Pairs the find-password screen's view and presenter. The view passes the typed phone, code and
 * both password entries to the presenter, and the presenter answers with error text or with the
 * send button's loading state.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Setting a new password for the account of a phone, with the code sent to it.
 */
public interface FindPasswordContract {

    interface View extends IBaseView<Presenter> {

        void showErrorTips(String message);

        /**
         * True swaps the send-code button for a loading image, and false swaps them back.
         */
        void setVerifyCodeLoading(boolean loading);
    }

    interface Presenter extends IBasePresenter {

        void getVerifyCode(String phone);

        /**
         * surePassword is the repeated entry, and it must equal password before anything is sent.
         */
        void findPassword(String phone, String verifyCode, String password, String surePassword);
    }
}
