/*
 * The View is a list of the order's express records, with getGoodOrder supplying the order. The
 * presenter loads that list and decides whether the buyer may review. checkCanSendingComment leads
 * to the View's goSendGoodsComment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

/**
 * MVP contract of a goods order's detail: its address, goods, price and expresses.
 */
public interface OrderDetailContract {

    /**
     * The list rows are the order's express records.
     */
    interface View extends ITSListView<ExpressInfoBean, Presenter> {

        /**
         * The order the screen shows, read by the presenter.
         */
        GoodsOrderBean getGoodOrder();

        /**
         * Shows the order, with the shopkeeper's express button or the buyer's review button.
         */
        void initViewData();

        /**
         * The order may be reviewed: opens the review's kinds.
         */
        void goSendGoodsComment(GoodsOrderBean goodsOrderBean);

        /**
         * Shows the message as a warning snack.
         */
        void showSnackWarningMessage(String message);
    }

    interface Presenter extends ITSListPresenter<ExpressInfoBean> {

        /**
         * Whether a review of the order is being sent from this device, or failed to be sent.
         */
        boolean checkSendingOrSendFailedComment(GoodsOrderBean goodsOrderBean);

        /**
         * Asks the server whether the order is reviewed already; if not, the view opens the review.
         */
        void checkCanSendingComment(GoodsOrderBean goodsOrderBean);
    }
}
