/*
 * The view supplies the chat type and the keyword that the presenter reads on each load, and it
 * exposes update calls for single message rows. The presenter adds delete and search to the base
 * list presenter. Rows are MessageItemBeanV2 or a subtype of it.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.baseproject.base.ITSListPresenter;
import com.evratix.baseproject.base.ITSListView;
import com.evratix.common.base.BaseFragment;
import com.evratix.thinksnsplus.data.beans.MessageItemBean;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.hyphenate.chat.EMConversation;

/**
 * The conversation list: the logged-in user's chats of one type (private or group), newest first,
 * found by a keyword, and deleted from this device.
 */
public interface MessageConversationContract {

    /**
     * P and T tie the view and its presenter to the same row type.
     */
    interface View<P extends Presenter<T>, T extends MessageItemBeanV2> extends ITSListView<T, P> {

        BaseFragment getCurrentFragment();

        /**
         * The chats of this type are listed.
         */
        EMConversation.EMConversationType getChatType();

        /**
         * The keyword that the list is narrowed to; empty for all.
         */
        String getsearchKeyWord();

        /**
         * These update calls take MessageItemBean, not the row type T.
         */
        void updateSystemMsgItemData(MessageItemBean item);

        void updateCommnetItemData(MessageItemBean item);

        void updateLikeItemData(MessageItemBean item);

        void updateOrderItemData(MessageItemBean item);

        void updateMutMsgItemData(MessageItemBean item);
    }

    /**
     * The position given to deleteConversation indexes the view's rows as currently shown, which
     * may be filtered.
     */
    interface Presenter<T> extends ITSListPresenter<T> {

        /**
         * Deletes the conversation of the row at position from this device.
         */
        void deleteConversation(int position);

        /**
         * Shows only the conversations whose name holds the keyword; all for an empty one.
         */
        void searchList(String keyword);
    }
}
