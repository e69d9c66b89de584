/*
 * Defines the list view and presenter pair for mask messages, both typed on MessageMaskNotifyBean,
 * with one added presenter action for answering a request.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask

import com.evratix.baseproject.base.ITSListPresenter
import com.evratix.baseproject.base.ITSListView
import com.evratix.thinksnsplus.data.beans.MessageMaskNotifyBean

/**
 * @Describe 面具消息 的 契约
 */
interface MessageMaskContract {

    /**
     * dealApply takes the item and its adapter position; the fragment calls it with true from the
     * accept button and false from the refuse button.
     */
    interface Presenter : ITSListPresenter<MessageMaskNotifyBean> {

        /**
         * 处理邀请
         * @param isAgree
         */
        fun dealApply(isAgree: Boolean, bean: MessageMaskNotifyBean, pos: Int)
    }

    interface View : ITSListView<MessageMaskNotifyBean, Presenter> {

    }

}
