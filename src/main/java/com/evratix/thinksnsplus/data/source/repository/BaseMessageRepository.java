/*
 * Answers the message screens' queries by calling server clients from the ServiceManager and, for
 * the conversation list, merging the answers with the local conversations. getConversationList
 * splits conversations into private chats and groups, fetches users and groups in at most two
 * requests, stores them on the device, and builds one row per conversation in input order. Each
 * public query is wrapped by UserInfoRepository.onMain before it is returned. The constructor gets
 * only the ServiceManager; the @Inject fields are set afterwards by the members injector, so they
 * are null inside the constructor.
 */
package com.evratix.thinksnsplus.data.source.repository;

import android.app.Application;
import android.text.TextUtils;

import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.local.DataSourceRef;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.beans.ChatGroupBeanForGroupList;
import com.evratix.thinksnsplus.data.beans.MessageItemBeanV2;
import com.evratix.thinksnsplus.data.beans.NotifyCount;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.hyphenate.chat.EMConversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Observable;

/**
 * Messages, conversations and chat groups, from the server and this device.
 */
public class BaseMessageRepository {
    /**
     * Kept whole so each query picks its client at call time.
     */
    protected final ServiceManager mServiceManager;

    @Inject
    Application mContext;

    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    AccountRemoteSource mAccountRemoteSource;

    @Inject
    DynamicRepository mDynamicRepository;

    @Inject
    DataSourceRef mDataSourceRef;

    @Inject
    public BaseMessageRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }

    /**
     * The chat groups with these ids ("1,2,3"), with their names and faces only.
     */
    public Observable<List<ChatGroupBeanForGroupList>> getGroupInfoOnlyGroupFace(String groupIds) {
        return UserInfoRepository.onMain(mServiceManager.getEasemobClient().getGroupInfoOnlyGroupFace(groupIds));
    }

    /**
     * The counts of new friend requests, invitations and interaction messages of the logged-in user.
     */
    public Observable<NotifyCount> getNotifyCount() {
        return UserInfoRepository.onMain(mServiceManager.getFollowFansClient().getNotifyCount());
    }

    /**
     * The rows of the conversation list for these conversations, in their order: a private chat
     * with its user, a group chat with its group, as the server holds them; the users and groups
     * are kept on this device. A group chat whose group the server no longer holds is left out.
     */
    public Observable<List<MessageItemBeanV2>> getConversationList(List<EMConversation> conversations) {
        // Every conversation whose type is not Chat, not only group chats, is treated as a group
        // here and below.
        List<String> userIds = new ArrayList<>();
        List<String> groupIds = new ArrayList<>();
        for (EMConversation conversation : conversations) {
            (conversation.getType() == EMConversation.EMConversationType.Chat ? userIds : groupIds)
                    .add(conversation.conversationId());
        }
        // An empty id list emits an empty list at once instead of calling the server, so zip still
        // gets one value from each side.
        Observable<List<UserInfoBean>> users = userIds.isEmpty() ? Observable.just(new ArrayList<>())
                : mServiceManager.getUserInfoClient().getUsers(TextUtils.join(",", userIds), null, null, null, null);
        Observable<List<ChatGroupBean>> groups = groupIds.isEmpty() ? Observable.just(new ArrayList<>())
                : mServiceManager.getEasemobClient().getGroupInfo(TextUtils.join(",", groupIds));
        // zip waits for one list from each source; if either request fails, the whole observable
        // fails and nothing is saved.
        return UserInfoRepository.onMain(Observable.zip(users, groups, (userList, groupList) -> {
            mAccountRemoteSource.saveUsers(userList);
            Map<String, UserInfoBean> userById = new HashMap<>();
            for (UserInfoBean user : userList) {
                // Keys are the user id as a string so they match conversation ids; e.g. user 7 is
                // found under conversation "7".
                userById.put(String.valueOf(user.getUser_id()), user);
            }
            Map<String, ChatGroupBean> groupById = new HashMap<>();
            for (ChatGroupBean group : groupList) {
                mDataSourceRef.saveSingleData(group);
                groupById.put(group.getId(), group);
            }
            List<MessageItemBeanV2> rows = new ArrayList<>();
            for (EMConversation conversation : conversations) {
                MessageItemBeanV2 row = new MessageItemBeanV2();
                row.setEmKey(conversation.conversationId());
                row.setConversation(conversation);
                if (conversation.getType() == EMConversation.EMConversationType.Chat) {
                    // A private chat always gets a row, with null user info if the server returned
                    // no such user.
                    row.setUserInfo(userById.get(conversation.conversationId()));
                } else if (groupById.containsKey(conversation.conversationId())) {
                    row.setChatGroupBean(groupById.get(conversation.conversationId()));
                } else {
                    // Example: conversations "7" (chat), "g1" and "g2" (groups), with only g1
                    // returned, give two rows, for 7 and g1.
                    continue;
                }
                rows.add(row);
            }
            return rows;
        }));
    }
}
