/*
 * The order screen's View tells the presenter whether the original price is chosen, and shows the
 * pay result, buy limit and buying notes popups. The presenter loads the address, pays, and turns
 * a balance failure into the gold-not-enough case.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import android.app.Activity;

import com.evratix.baseproject.base.IBaseTouristPresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow;

import java.util.List;

/**
 * MVP contract of confirming and paying a goods order.
 */
public interface GoodsOrderContract {

    interface View extends IBaseView<Presenter> {

        /**
         * Whether the buyer pays the original price rather than the coin price.
         */
        boolean checkIsBuyOrigin();

        /**
         * The activity the presenter uses for payment screens and popups.
         */
        Activity getCurrentActivity();

        /**
         * The pay result popup: {@link GoodsOrderFragment#PAY_TAG_SUCCESS}, PAY_TAG_FAIL or
         * PAY_TAG_GOLD_NOT_ENOUGH.
         */
        void showPayResultPop(int payTag, String errorTipStr);

        /**
         * The pay result popup without an error line.
         */
        default void showPayResult(int payTag) {
            // Passes null as the error text, so the popup shows only the result.
            showPayResultPop(payTag, null);
        }

        /**
         * Shows a popup with the given buy-limit text.
         */
        void showGoodsBuyLimitPop(String tipStr);

        /**
         * Shows the goods' buying notes; l receives the popup's item clicks.
         */
        void showBuyingReadingPop(String des, PayReadingPopWindow.CenterPopWindowItemClickListener l);

        /**
         * Receives the addresses loaded by getAddress, for the view to pick the default.
         */
        void updateDefaultAddress(List<GoodsAddressBean> goodsAddressBeans);

        void updatePayButtonState();
    }

    interface Presenter extends IBaseTouristPresenter {

        /**
         * Called when the user's coins cannot cover the order.
         */
        void handleGoldNotEnough();

        /**
         * chooseNum is the quantity; isOrigPrice and payScore choose between the original price
         * and the coins used.
         */
        void goPay(String payType, GoodsBean goodsBean, int chooseNum, GoodsAddressBean goodsAddressBean,
                   String userRemark, String commodityOption, boolean isOrigPrice, Integer payScore);

        /**
         * Whether the failure is the coin balance check.
         */
        boolean isIntegrationBalanceCheck(Throwable throwable);

        void getAddress();

        long currency2Fen(long currency);

        long currency2Fen(double currency);
    }
}
