/*
 * Turns a chat into its details. Group chats are fetched by the chat id through GroupRepository;
 * every other chat type looks up users by the same id through the user-info repository and shows
 * the first one. Both requests are added with addSubscribe and report failures through
 * InfoSubscriber. Clearing history acts on the local chat client only and never calls the server.
 */
package com.evratix.thinksnsplus.modules.chat.info;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.repository.GroupRepository;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;
import com.hyphenate.chat.EMClient;

import java.util.List;

/**
 * Loads the chat's user or group from the server, and clears the chat's messages.
 */
public class ChatInfoPresenter extends AppBasePresenter<ChatInfoContract.View> implements ChatInfoContract.Presenter {

    private final GroupRepository mGroupRepository;

    public ChatInfoPresenter(ChatInfoContract.View rootView, GroupRepository groupRepository) {
        super(rootView);
        mGroupRepository = groupRepository;
    }

    @Override
    public void loadChatInfo(String chatId, int chatType) {
        if (chatType == ChatBaseFragment.CHAT_TYPE_GROUP) {
            addSubscribe(mGroupRepository.getGroupInfo(chatId).subscribe(new InfoSubscriber<ChatGroupBean>() {
                @Override
                protected void onSuccess(ChatGroupBean data) {
                    mRootView.showGroup(data);
                }
            }));
        } else {
            // The chat id of a private chat is used as the user id to look up.
            addSubscribe(getUserInfoRepository().getUserInfoByIds(chatId).subscribe(new InfoSubscriber<List<UserInfoBean>>() {
                @Override
                protected void onSuccess(List<UserInfoBean> data) {
                    // An empty answer leaves the screen as it was instead of failing on get(0).
                    if (!data.isEmpty()) {
                        mRootView.showUser(data.get(0));
                    }
                }
            }));
        }
    }

    @Override
    public void clearChatHistory(String chatId) {
        // The second argument asks the chat client to delete the conversation's stored messages as
        // well, not just the conversation entry.
        EMClient.getInstance().chatManager().deleteConversation(chatId, true);
        mRootView.showSnackSuccessMessage(mContext.getString(R.string.chat_history_cleared));
    }

    /**
     * Shared failure handling: a server failure shows its message, and any other exception goes to
     * the base presenter's handleError.
     */
    private abstract class InfoSubscriber<T> extends BaseSubscriber<T> {
        @Override
        protected void onFailure(String message, int code) {
            mRootView.showSnackErrorMessage(message);
        }

        @Override
        protected void onException(Throwable throwable) {
            handleError(throwable);
        }
    }
}
