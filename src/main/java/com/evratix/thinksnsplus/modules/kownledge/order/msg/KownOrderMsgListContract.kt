/*
 * Contract between a knowledge order list and its presenter: pages of paid orders for one role,
 * deletion, and the review checks. The view's defaults let a page leave out the role and the
 * review hook.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.source.repository.i.IKownledgeRepository

/**
 * Knowledge orders of one side: those sold (the author's) or those bought (the user's).
 */
interface KownOrderMsgListContract {
    interface View : ITSListView<KownledgeOrderBean, Presenter> {
        /**
         * The side whose orders are shown: the author's (sold) unless a page says otherwise.
         */
        fun getUserType(): String = IKownledgeRepository.ROLE_AUTHOR

        /**
         * The relations requested with each order.
         */
        fun getWithExtras(): String

        /**
         * Opens the review of a bought item; a page that shows no review button does nothing.
         */
        fun goSendKownComment(kownledgeOrderBean: KownledgeOrderBean) {}

        /**
         * The presenter calls this when the server reports the order as already reviewed.
         */
        fun showSnackWarningMessage(message: String)
    }

    interface Presenter : ITSListPresenter<KownledgeOrderBean> {
        /**
         * Deletes the order at position from this side's list.
         */
        fun deleteOrder(position: Int)

        /**
         * Whether a review of the order is being sent from this device, or failed to be sent.
         */
        fun checkSendingOrSendFailedComment(kownledgeOrderBean: KownledgeOrderBean): Boolean

        /**
         * Asks the server whether the order is reviewed already; if not, the view opens the review.
         */
        fun checkCanSendingComment(kownledgeOrderBean: KownledgeOrderBean)
    }
}
