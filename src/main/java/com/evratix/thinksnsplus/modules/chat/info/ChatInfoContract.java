/*
 * Splits chat details into a presenter that loads and clears, and a view that shows either a user
 * or a group; which of the two is shown depends on the chatType passed to loadChatInfo.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.common.mvp.i.IBaseView;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The details of a chat: the user of a private chat or the group of a group chat, and the
 * clearing of its messages from this device.
 */
public interface ChatInfoContract {

    interface View extends IBaseView<Presenter> {

        void showUser(UserInfoBean user);

        void showGroup(ChatGroupBean group);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Loads the chat's user (chatType 1) or group (2) from the server.
         */
        void loadChatInfo(String chatId, int chatType);

        /**
         * Takes the chat's messages off this device.
         */
        void clearChatHistory(String chatId);
    }
}
