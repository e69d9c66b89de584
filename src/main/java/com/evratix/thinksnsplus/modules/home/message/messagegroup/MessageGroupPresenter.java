/*
 * Builds the list in two server steps: the chat server's joined groups are filtered on an io
 * thread, their ids are joined into one string, and the repository's rows reach the view through
 * requestList on the main thread. checkGroupExist runs one lookup on an io thread and always
 * answers the view, with null when the lookup fails. Nothing is cached: requestCacheData answers
 * with null and insertOrUpdateData stores nothing.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.text.TextUtils;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList;
import com.evratix.thinksnsplus.data.beans.LocalChatSetBean;
import com.evratix.thinksnsplus.data.source.local.MessageGroupLocalSource;
import com.evratix.thinksnsplus.data.source.repository.BaseMessageRepository;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.exceptions.HyphenateException;

import org.jetbrains.annotations.NotNull;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * The group chats that the logged-in user joined, as the chat server lists them, with their names
 * and faces from the app's server; and whether a group still exists before its chat opens.
 */
public class MessageGroupPresenter extends AppBasePresenter<MessageGroupContract.View>
        implements MessageGroupContract.Presenter {

    /**
     * The most groups asked of the chat server at once, as the contacts page asks.
     */
    private static final int JOINED_GROUPS_MAX = 1000;

    MessageGroupLocalSource dataSource;
    BaseMessageRepository repository;

    public MessageGroupPresenter(MessageGroupContract.View rootView) {
        super(rootView);
    }

    /**
     * Lists the plain group chats, as the contacts page counts them (description empty or naming a
     * group: mask, circle and organization chats keep their own data there), whose name holds the
     * search text.
     */
    @Override
    public void requestNetData(Long maxId, boolean isLoadMore) {
        // Read once, on the calling thread, before the background work starts, so every group in
        // this request is matched against the same text.
        String keyword = mRootView.getsearchKeyWord();
        // Page 1 of at most JOINED_GROUPS_MAX groups, so a user in more groups sees only the first
        // page; maxId is not used.
        requestList(Observable.fromCallable(() -> EMClient.getInstance().groupManager().getJoinedGroupsFromServer(1, JOINED_GROUPS_MAX))
                .subscribeOn(Schedulers.io())
                .flatMap(groups -> {
                    StringBuilder ids = new StringBuilder();
                    for (EMGroup group : groups) {
                        String description = group.getDescription();
                        // A null description counts as empty. Example: a description of "circle"
                        // is dropped, while "my group" and "" are kept if the name holds the
                        // keyword; with an empty keyword every such group is kept.
                        if ((TextUtils.isEmpty(description) || description.contains("group"))
                                && group.getGroupName().contains(keyword)) {
                            // Ids are joined with a trailing comma: groups "11" and "12" give
                            // "11,12,".
                            ids.append(group.getGroupId()).append(",");
                        }
                    }
                    // When no id matches, the repository is not called and the view gets an empty
                    // list.
                    return ids.length() == 0 ? Observable.just(new ArrayList<ChatGroupBeanForGroupList>())
                            : repository.getGroupInfoOnlyGroupFace(ids.toString());
                })
                .observeOn(AndroidSchedulers.mainThread()), isLoadMore);
    }

    /**
     * Asks the chat server for the group; the view gets it, or null when the group no longer
     * exists.
     */
    @Override
    public void checkGroupExist(ChatGroupBeanForGroupList data) {
        addSubscription(Observable.fromCallable(() -> {
            try {
                // Any HyphenateException becomes null below, so an error in the lookup reads the
                // same as a missing group, and the view then drops the row.
                return EMClient.getInstance().groupManager().getGroupFromServer(data.getId());
            } catch (HyphenateException e) {
                return null;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(group -> mRootView.checkGroupExist(data, group)));
    }

    @Override
    public LocalChatSetBean getLocalChatSet(Object chatGroup) {
        // The argument must be a ChatGroupBean; any other type throws ClassCastException.
        return dataSource.getLocalChatSet(((ChatGroupBean) chatGroup).getId());
    }

    @Override
    public void requestCacheData(Long maxId, boolean isLoadMore) {
        // nothing is kept on the device: the list comes from the servers
        mRootView.onCacheResponseSuccess(null, isLoadMore);
    }

    @Override
    public boolean insertOrUpdateData(@NotNull List<ChatGroupBeanForGroupList> data, boolean isLoadMore) {
        // Nothing is stored on the device, so this returns false.
        return false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
    }
}
