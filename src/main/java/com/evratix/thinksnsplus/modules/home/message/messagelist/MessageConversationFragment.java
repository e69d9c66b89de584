/*
 * Loads conversations from the chat client's local store, not page by page. requestNetData
 * collects and sorts them on an io thread, the repository turns them into rows, and the full
 * result is kept in mAllRows. The view's list then holds only the rows that its keyword finds, so
 * searchList refilters without reloading, and deleteConversation must remove a row from both lists
 * and from the chat client. Tourists, and a chat login that does not match the user, both get an
 * empty list at once.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.config.BackgroundTaskRequestMethodConfig;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.source.local.AqDataSource;
import com.evratix.thinksnsplus.data.source.repository.MessageConversationRepository;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * The conversation list's presenter (named as a fragment where the component injects it): the
 * logged-in user's chats of the view's type that hold messages, newest first, each with its user
 * or group. When the chat is not logged in as the user, it asks for the chat login first (the
 * background task GET_IM_INFO); the view loads again once the chat is connected.
 */
public class MessageConversationFragment extends AppBasePresenter<MessageConversationContract.View>
        implements MessageConversationContract.Presenter<MessageItemBeanV2> {

    /**
     * getConversationList turns the sorted conversations into an Observable of rows, each with its
     * user or group.
     */
    MessageConversationRepository mRepository;
    AqDataSource mDataSource;

    /** All the rows of the last load; the view shows those that its keyword finds. */
    private List<MessageItemBeanV2> mAllRows = new ArrayList<>();

    @Inject
    public MessageConversationFragment(MessageConversationContract.View rootView) {
        super(rootView);
    }

    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // A tourist gets an empty list and no chat call.
        if (isTourist()) {
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // The app's user id, as text, must equal the chat client's current user: id 42 matches
        // "42", while a null or different chat user does not.
        if (!String.valueOf(AppApplication.getMyUserId()).equals(EMClient.getInstance().getCurrentUser())) {
            addBackgroundTask(BackgroundTaskRequestMethodConfig.GET_IM_INFO, null);
            // An empty answer still completes this request while the login runs.
            mRootView.onNetResponseSuccess(new ArrayList<>(), isLoadMore);
            return;
        }
        // Read on the calling thread, before the work moves to io.
        EMConversation.EMConversationType type = mRootView.getChatType();
        addSubscribe(Observable.fromCallable(() -> conversations(type))
                .subscribeOn(Schedulers.io())
                .flatMap(conversations -> mRepository.getConversationList(conversations))
                .subscribe(new BaseSubscriber<List<MessageItemBeanV2>>() {
                    @Override
                    protected void onSuccess(List<MessageItemBeanV2> data) {
                        // The whole load is kept unfiltered, so later searches need no reload.
                        mAllRows = data;
                        // Filtered by the keyword at answer time, so a search typed during the
                        // load still applies.
                        mRootView.onNetResponseSuccess(found(mRootView.getsearchKeyWord()), isLoadMore);
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        // The message is shown first; then the error is reported with a null
                        // throwable.
                        mRootView.showSnackErrorMessage(message);
                        mRootView.onResponseError(null, isLoadMore);
                    }

                    @Override
                    protected void onException(Throwable throwable) {
                        mRootView.onResponseError(throwable, isLoadMore);
                    }
                }));
    }

    /**
     * The chat's conversations of the type that hold messages, the newest message first.
     */
    private static List<EMConversation> conversations(EMConversation.EMConversationType type) {
        List<EMConversation> conversations = new ArrayList<>();
        for (EMConversation conversation : EMClient.getInstance().chatManager().getAllConversations().values()) {
            // Conversations with no message are left out, so empty chats never show.
            if (conversation.getType() == type && conversation.getLastMessage() != null) {
                conversations.add(conversation);
            }
        }
        // Sorted in descending order of last message time: times 100 and 200 sort as 200, then
        // 100.
        Collections.sort(conversations, (a, b) -> Long.compare(lastTime(b), lastTime(a)));
        return conversations;
    }

    private static long lastTime(EMConversation conversation) {
        EMMessage last = conversation.getLastMessage();
        // Returns 0 when there is no message; conversations() has already dropped those, so this
        // only guards.
        return last == null ? 0 : last.getMsgTime();
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // The cache step answers empty, so the list fills only from requestNetData.
        mRootView.onCacheResponseSuccess(new ArrayList<>(), isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(List<MessageItemBeanV2> data, boolean isLoadMore) {
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    @Override
    public void deleteConversation(int position) {
        // position indexes the shown, filtered list; the removed row is then found in mAllRows by
        // equals.
        MessageItemBeanV2 row = (MessageItemBeanV2) mRootView.getListDatas().remove(position);
        // Without this, a later empty search would bring the deleted row back.
        mAllRows.remove(row);
        // true also deletes the conversation's messages from the chat client's store.
        EMClient.getInstance().chatManager().deleteConversation(row.getConversation().conversationId(), true);
    }

    @Override
    public void searchList(String keyword) {
        // The same list object is cleared, refilled and redrawn, so the adapter that holds it sees
        // the change.
        mRootView.getListDatas().clear();
        mRootView.getListDatas().addAll(found(keyword));
        mRootView.refreshData();
    }

    /**
     * The rows whose name (the user's or the group's) holds the keyword; all for an empty one.
     */
    private List<MessageItemBeanV2> found(String keyword) {
        if (TextUtils.isEmpty(keyword)) {
            // A copy, so edits to the view's list do not change mAllRows.
            return new ArrayList<>(mAllRows);
        }
        List<MessageItemBeanV2> found = new ArrayList<>();
        for (MessageItemBeanV2 row : mAllRows) {
            // The name is the user's, else the group's, else the row's emKey.
            String name = row.getUserInfo() != null ? row.getUserInfo().getName()
                    : row.getChatGroupBean() != null ? row.getChatGroupBean().getName() : row.getEmKey();
            // The match is case-sensitive: "an" finds "Dan" but not "ANNA".
            if (name != null && name.contains(keyword)) {
                found.add(row);
            }
        }
        return found;
    }
}
