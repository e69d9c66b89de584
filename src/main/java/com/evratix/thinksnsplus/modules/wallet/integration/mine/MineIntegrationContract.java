/*
 * Connects the coins page to its presenter in two round trips. updateUserInfo is answered with
 * updateBalance, and checkIntegrationConfig is answered with integrationConfigCallBack. That
 * callback echoes the action and isJustCheck it was given, so the view can decide what to open.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The user's integration (coins): the balance and the ways to recharge and withdraw it.
 */
public interface MineIntegrationContract {

    /**
     * The actions of checkIntegrationConfig: recharge, withdraw, the integration shop and the
     * rules of earning coins.
     */
    int ACTION_RECHARGE = 1;
    int ACTION_WITHDRAW = 2;
    int ACTION_SHOP = 3;
    int ACTION_RULE = 4;

    interface View extends IBaseView<Presenter> {
        /**
         * @param user the logged-in user as the server holds them, with their coins
         */
        void updateBalance(UserInfoBean user);

        /**
         * @param config the site's wallet settings, or null when none is kept
         * @param isJustCheck true when only the settings were asked for, no action
         */
        void integrationConfigCallBack(SystemConfigBean.Wallet config, boolean isJustCheck, int action);
    }

    /**
     * Both calls answer through the view rather than through a return value.
     */
    interface Presenter extends IBasePresenter {
        void updateUserInfo();

        void checkIntegrationConfig(int action, boolean isJustCheck);
    }
}
