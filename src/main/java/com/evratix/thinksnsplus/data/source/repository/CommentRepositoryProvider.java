/*
 * Reads and posts a dynamic's comments and sends rewards through the dynamic and user-info
 * clients, which are taken once from the service manager in the constructor. Each method forwards
 * its arguments to one client call and wraps the result with UserInfoRepository.onMain, and
 * nothing is cached here.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.DynamicCommentBean;
import com.evratix.thinksnsplus.data.source.remote.DynamicClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

/**
 * The comments of a dynamic, and rewards (tips) paid to a dynamic's author or to a user. Calls
 * answer on the main thread.
 */
public class CommentRepositoryProvider {
    protected final DynamicClient mDynamicClient;
    protected final UserInfoClient mUserInfoClient;
    protected final UserInfoRepository mUserInfoRepository;

    @Inject
    public CommentRepositoryProvider(ServiceManager serviceManager, UserInfoRepository userInfoRepository) {
        // The clients are fetched only once, at construction, and every later call on this
        // instance reuses them.
        mDynamicClient = serviceManager.getDynamicClient();
        mUserInfoClient = serviceManager.getUserInfoClient();
        mUserInfoRepository = userInfoRepository;
    }

    /**
     * A page of the dynamic's comments, newest first, after the comment after (null: the first).
     */
    public Observable<List<DynamicCommentBean>> getDynamicComments(Long feedId, Long after, Integer limit) {
        return UserInfoRepository.onMain(mDynamicClient.getDynamicComments(feedId, after, limit));
    }

    public Observable<DynamicCommentBean> sendDynamicComment(Long feedId, String body) {
        return UserInfoRepository.onMain(mDynamicClient.sendDynamicComment(feedId, body));
    }

    /**
     * The amount and channel are forwarded exactly as given, and this class does no range or
     * format checks on them.
     */
    public Observable<Object> rewardDynamic(long feedId, double amount, String channel) {
        return UserInfoRepository.onMain(mDynamicClient.rewardDynamic(feedId, amount, channel));
    }

    /**
     * A reward to a user goes through the user-info client, unlike the dynamic reward above, which
     * uses the dynamic client.
     */
    public Observable<Object> rewardUser(long userId, double amount, String channel) {
        return UserInfoRepository.onMain(mUserInfoClient.rewardUser(userId, amount, channel));
    }
}
