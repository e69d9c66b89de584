/*
 * Defines how the chat fragments and their presenter talk. The presenter loads group data and runs
 * mask requests against the server, then reports back through the View's setters. The View turns
 * those answers into chat messages for the other side. ChatHelper lets a fragment change what the
 * details button does. The presenter's name lookups return at once from what the device holds, so
 * a caller can draw a title without waiting.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ChatGroupAndCircleBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;

/**
 * The chat screen: a private chat, a group chat, a mask chat (where the two users may ask to take
 * off their masks) and an organization's group chat.
 */
public interface ChatContract {

    /**
     * Told when the user asks for the chat's details.
     */
    interface ChatHelper {
        /**
         * ChatBaseFragment calls this both for the title bar's right button and for a tip row's
         * link.
         */
        void onEnterToChatDetails();
    }

    /**
     * Several of these callbacks mean something only in mask or group chats, and ChatBaseFragment
     * implements most of them as no-ops.
     */
    interface View extends IBaseView<Presenter> {

        /**
         * Shows the group chat as the server holds it.
         */
        void setChatGroupInfo(ChatGroupBean chatGroupBean);

        /**
         * Shows the group chat with the circle (organization or topic) it belongs to; null when it
         * belongs to none.
         */
        void setChatGroupAndCircle(ChatGroupAndCircleBean groupAndCircleBean);

        /**
         * True when the logged-in user started the mask chat.
         */
        boolean isMaskChatCreator();

        /**
         * Tells the other side the answer to a mask request of type (ChatFragment.MASK_*): result
         * 1 taken off, else refused for the reason.
         */
        void takeMaskResult(int type, int result, String reason);

        /**
         * Asks the other side, in the chat, to agree to the mask request that the server keeps
         * under requestId, offering goldNum coins.
         */
        void sendRequestIdMessage(long requestId, int type, int goldNum);

        /**
         * Shows the title as the chat's.
         */
        void setTitle(String title);
    }

    /**
     * The loading and mask calls answer later through the View; the name, coin name and config
     * getters return their value directly.
     */
    interface Presenter extends IBasePresenter {

        /**
         * Loads the group chat; the view shows it in setChatGroupInfo.
         */
        void getGroupChatInfo(String groupId);

        /**
         * Loads the group chat with its circle; the view shows them in setChatGroupAndCircle.
         */
        void getChatGroupAndCircle(String groupId);

        /**
         * Asks to take off masks in the mask chat groupId: type MASK_SELF takes off one's own at
         * once; MASK_OTHER or MASK_TOGETHER (apply 2) asks the target, offering coins.
         */
        void takeMaskRequest(int type, String rowTable, Long targetId, long feedId, Integer apply, int coins,
                             String groupId, String groupName);

        /**
         * Agrees to the mask request requestId: type 2 takes off the asker's target mask, 3 both.
         */
        void agreeUserChatMaskApply(int type, String groupId, String groupName, int cost, long requestId);

        /**
         * Refuses the mask request requestId.
         */
        void refuseUserChatMaskApply(int type, String groupId, String groupName, int cost, long requestId);

        /**
         * The name of the user with that id, as kept on this device; the id when unknown, and the
         * view's title becomes the name once the server gives it.
         */
        String getUserName(String userId);

        /**
         * The name of the logged-in user.
         */
        String getCurrenLoginUserName(long userId);

        /**
         * The name of the group chat, as kept on this device; the id when unknown.
         */
        String getGroupName(String groupId);

        /**
         * What the coins are called.
         */
        String getGoldName();

        SystemConfigBean getSystemConfigBean();
    }
}
