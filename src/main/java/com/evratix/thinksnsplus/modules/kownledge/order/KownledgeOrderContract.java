/*
 * Contract between the knowledge order screen and its presenter. The presenter places and pays the
 * order, loads the address, exposes the system configuration and the coin name, and converts
 * amounts. The view shows the pay button state, the pay result and the default address.
 */
package com.evratix.thinksnsplus.modules.kownledge.order;

import android.app.Activity;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;

import java.util.List;

/**
 * Buying a knowledge item: the price and the coins it takes, a pay type when money is left to pay,
 * and the result.
 */
public interface KownledgeOrderContract {
    interface View extends IBaseView<Presenter> {
        Activity getCurrentActivity();

        /**
         * Enables the pay button again when a pay type allows it.
         */
        void updatePayButtonState();

        /**
         * 0 paid, 1 failed, 2 not enough coins.
         */
        void showPayResultPop(int payTag);

        void updateDefaultAddress(List<GoodsAddressBean> goodsAddressBeans);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Orders the item and pays: through the pay type's app, or with the coins alone when there
         * is no pay type.
         */
        void goPay(String mPayType, KownledgeBean mKownledgeBean, int mChooseNum, GoodsAddressBean mGoodsAddressBean,
                   String userRemark, Integer pay_score);

        void handleGoldNotEnough();

        boolean isIntegrationBalanceCheck(Throwable throwable);

        void getAddress();

        String getGoldName();

        /**
         * Overloaded for long and double amounts; both return a long.
         */
        long currency2Fen(long currency);

        long currency2Fen(double currency);

        SystemConfigBean getSystemConfigBean();
    }
}
