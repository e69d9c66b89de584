/*
 * Contract between the login form and its presenter: the presenter logs in by password or by phone
 * code and sends codes, and the view shows progress, errors, the outcome and the code-sending
 * state.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Logging in with a password or with a code sent to the phone.
 */
public interface LoginContract {

    interface View extends IBaseView<Presenter> {

        void setLogining();

        /**
         * The login ended: logged in, or not.
         */
        void setLoginState(boolean success);

        void showErrorTips(String message);

        /**
         * true while a code is being requested.
         */
        void setVerifyCodeLoading(boolean loading);
    }

    interface Presenter extends IBasePresenter {

        void login(String account, String password);

        void loginByVerifyCode(String phone, String verifyCode);

        void getVerifyCode(String phone);

        SystemConfigBean getSystemConfigBean();
    }
}
