/*
 * Contract for binding a third-party sign-in by logging in to an existing account. The view is
 * told when a login starts, how it ended and what error to show; the presenter takes the sign-in
 * data with the account name and password.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;

/**
 * Binding a QQ, WeChat or Weibo sign-in to an account that exists, by logging in to it.
 */
public interface BindOldAccountContract {

    interface View extends IBaseView<Presenter> {

        /**
         * Called as a login starts; the fragment hides its error tip there.
         */
        void setLogining();

        /**
         * The login ended: the account is bound and logged in, or not.
         */
        void setLoginState(boolean success);

        void showErrorTips(String message);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The fragment passes the name trimmed and the password exactly as typed.
         */
        void bindAccount(ThridInfoBean thridInfoBean, String userName, String password);
    }
}
