/*
 * Declares the recharge screen's two sides: the presenter takes an amount and a payment choice,
 * and the view hands back the activity that the payment SDK has to start from.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Activity;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;

/**
 * Recharging the wallet's balance through a payment channel.
 */
public interface RechargeContract {

    interface View extends IBaseView<Presenter> {
        /**
         * The activity that the payment SDK pays from.
         */
        Activity getCurrentActivity();
    }

    interface Presenter extends IBasePresenter {
        /**
         * @param amount in fen
         * @param wechat through WeChat Pay, else Alipay
         */
        void recharge(long amount, boolean wechat);
    }
}
