package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The users repository (UserInfoRepository) under the name that the group-name and mine screens use. Being also a CommentRepository, it is what the users factory builds for every name of it.
 */
public class ChatRepository extends CommentRepository {

    @Inject
    public ChatRepository(ServiceManager serviceManager) {
        super(serviceManager);
    }
}
