/*
 * The view names the side whose orders are listed and opens the review screen. The presenter loads
 * and deletes that side's orders and decides whether a review may be sent.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.i.IShopRepository;

/**
 * MVP contract of the paid goods orders of one side: those sold (the shopkeeper's) or those
 * bought (the user's).
 */
public interface GoodsOrderMsgListContract {

    /**
     * The default methods let a page that lists sold orders implement only the base list view and
     * showSnackWarningMessage.
     */
    interface View extends ITSListView<GoodsOrderBean, Presenter> {

        /**
         * The side whose orders are shown: the shopkeeper's (sold) unless a page says otherwise.
         */
        default String getUserType() {
            return IShopRepository.ROLE_SHOPKEEPER;
        }

        /**
         * The bought order may be reviewed; a page without reviews does nothing.
         */
        default void goSendGoodsComment(GoodsOrderBean goodsOrderBean) {
        }

        /**
         * checkCanSendingComment uses this when the server's copy of the order is already
         * reviewed.
         */
        void showSnackWarningMessage(String message);
    }

    interface Presenter extends ITSListPresenter<GoodsOrderBean> {

        /**
         * Deletes the order at position from this side's list.
         */
        void deleteOrder(int position);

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
