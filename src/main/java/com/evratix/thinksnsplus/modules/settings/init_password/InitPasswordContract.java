/*
 * Pairs the first-password screen's view and presenter: the view passes both typed passwords to
 * initPassword, and the answer comes back through initPasswordResult.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Setting a first password for an account that has none (e.g. one made by a third-party sign-in).
 */
public interface InitPasswordContract {

    interface View extends IBaseView<Presenter> {

        void initPasswordResult(boolean success);

        /**
         * The user whose password is being set; the fragment reads it from the app's auth bean.
         */
        UserInfoBean getCurrentUser();
    }

    interface Presenter extends IBasePresenter {

        void initPassword(String password, String surePassword);
    }
}
