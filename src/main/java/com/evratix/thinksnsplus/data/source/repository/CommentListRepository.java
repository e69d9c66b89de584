/*
 * Fetches the comments the logged-in user received and posts answers through the dynamic client
 * from the service manager, and wraps each request with UserInfoRepository.onMain. The users
 * repository is set by the members injector after construction, so it is still null while the
 * constructor runs.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.CommentedBean;
import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The comments the logged-in user received, for the message-review screen, and the answers to
 * them. Calls answer on the main thread.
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

    /**
     * The comments on the logged-in user's dynamics, the page (from 1) of limit.
     */
    public Observable<List<CommentedBean>> getReceivedComments(int page, int limit) {
        // Each call asks the service manager for the dynamic client again instead of keeping one
        // in a field.
        return UserInfoRepository.onMain(mServiceManager.getDynamicClient().getReceivedComments(page, limit));
    }

    /**
     * Comments body on the dynamic feedId.
     */
    public Observable<DynamicCommentBean> sendComment(Long feedId, String body) {
        return UserInfoRepository.onMain(mServiceManager.getDynamicClient().sendDynamicComment(feedId, body));
    }
}
