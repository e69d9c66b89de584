/*
 * Pairs the view and presenter callbacks of the profile-completion step after registration. The
 * presenter fetches education and work records through getEduInfo and answers through
 * setEduAndWorks. It takes the collected user-info parameters through changUserInfo, and the view
 * supplies the current auth data on request.
 */
package com.evratix.thinksnsplus.modules.register.additional;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.beans.UpdateUserInfoTaskParams;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

public interface AdditionalInfoContract {
    interface View extends IBaseView<Presenter> {
        void showErrorTips(String message);

        /**
         * 用户名校验通过
         */
        void checkNameSuccess(ThridInfoBean mThridInfoBean, String mThridType );

        void loginSuccess();

        AuthBean getCurrentUserAuthBean();

        void registerSuccess(AuthBean authBean);

        void setLogining();

        void abortLogining();

        /**
         * The fragment replaces its education and work lists with the ones in userInfo and redraws
         * its tag rows.
         */
        void setEduAndWorks(UserInfoBean userInfo);
    }

    interface Presenter extends IBaseTouristPresenter {
        void checkName(ThridInfoBean mThridInfoBean, String mThridType );

        void thridRegister(ThridInfoBean mThridInfoBean, String mThridType);
        /**
         * The fragment passes the parameters it received as arguments, carrying any bio and birth
         * date the user entered.
         */
        void changUserInfo(UpdateUserInfoTaskParams userInfoParams);

        boolean checkUsername(String userName);

        void getEduInfo();
    }
}
