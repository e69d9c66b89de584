/*
 * Links the recharge fragment to its presenter: the presenter fetches the user and the site config
 * and pays orders from the view's activity, while the view shows whatever balance it is handed.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Activity;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * Buying coins through a payment channel.
 */
public interface IntegrationRechargeContract {

    interface View extends IBaseView<Presenter> {
        /**
         * Called with the user whose coins were just fetched.
         */
        void updateBalance(UserInfoBean user);

        /**
         * The activity that the payment SDK pays from.
         */
        Activity getCurrentActivity();
    }

    interface Presenter extends IBasePresenter {
        /**
         * Fetches the logged-in user and hands it to updateBalance.
         */
        void updateUserInfo();

        /**
         * @param amount in fen
         * @param wechat through WeChat Pay, else Alipay
         */
        void recharge(long amount, boolean wechat);

        /**
         * The site configuration last fetched, or null before the first fetch.
         */
        SystemConfigBean getSystemConfigBean();
    }
}
