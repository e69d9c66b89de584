package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

/**
 * The comments the logged-in user received, for the message-review screen. Its calls come in with
 * the callers that use them.
 */
public class CommentListRepository {
    protected final ServiceManager mServiceManager;

    /**
     * The users repository, which holds the logged-in account.
     */
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public CommentListRepository(ServiceManager serviceManager) {
        mServiceManager = serviceManager;
    }
}
