/*
 * Contract for the bind screen. The view sends the account, the code and the optional passwords to
 * the presenter. The presenter answers through error tips, the send-code loading state and
 * bindSuccess.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Binding a phone or an email to the logged-in account, with the code sent to it; an account
 * without a password sets one too.
 */
public interface AccountBindContract {

    interface View extends IBaseView<Presenter> {

        void showErrorTips(String message);

        /**
         * True while a code request is in flight, false once it ends either way.
         */
        void setVerifyCodeLoading(boolean loading);

        void bindSuccess();
    }

    interface Presenter extends IBasePresenter {

        /**
         * isPhone decides whether account is read as a phone number or as an email.
         */
        void getVerifyCode(String account, boolean isPhone);

        /**
         * password and surePassword are null when the account has a password already.
         */
        void bindAccount(String account, String verifyCode, String password, String surePassword, boolean isPhone);
    }
}
