/*
 * Adds chat-group renaming on top of CommentRepository, sending the rename through the
 * EasemobClient taken from the ServiceManager at construction.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.data.source.remote.EasemobClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * The users repository (UserInfoRepository) under the name that the group-name and mine screens use, with the group-name screen's rename. Being also a CommentRepository, it is what the users factory builds for every name of it.
 */
public class ChatRepository extends CommentRepository {

    /**
     * Read once from the ServiceManager so each rename reuses it.
     */
    private final EasemobClient mEasemobClient;

    @Inject
    public ChatRepository(ServiceManager serviceManager) {
        super(serviceManager);
        mEasemobClient = serviceManager.getEasemobClient();
    }

    /**
     * The owner renames the chat group; the answer is the group as it is now.
     */
    public Observable<ChatGroupBean> renameGroup(String groupId, String groupName) {
        // onMain is reached unqualified through the superclass chain; null goes as updateGroup's
        // third argument.
        return onMain(mEasemobClient.updateGroup(groupId, groupName, null));
    }
}
