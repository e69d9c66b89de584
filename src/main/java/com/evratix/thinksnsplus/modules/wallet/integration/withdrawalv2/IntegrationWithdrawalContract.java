/*
 * Links the account-based withdrawal fragment to its presenter, which fetches the balance and the
 * site config and reports accepted withdrawals back to the view.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Withdrawing coins to an Alipay or WeChat account.
 */
public interface IntegrationWithdrawalContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Called with freshly fetched user data so the view can show its coins.
         */
        void updateBalance(UserInfoBean user);

        /**
         * Called once the server accepts a withdrawal.
         */
        void withdrawSuccess();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Fetches the logged-in user and hands it to updateBalance.
         */
        void updateUserInfo();

        /**
         * @param type "alipay" or "wechat"
         */
        void withdraw(long amount, String type, String account);

        /**
         * The site configuration last fetched, or null before the first fetch.
         */
        SystemConfigBean getSystemConfigBean();
    }
}
