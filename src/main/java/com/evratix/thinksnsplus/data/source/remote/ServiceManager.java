/*
 * Holds one reference to each of the app's remote client interfaces and returns them unchanged
 * through getters. All clients arrive together through the injected constructor and are never
 * replaced afterwards. @Singleton lets the injecting component keep one instance per scope.
 */
package com.evratix.thinksnsplus.data.source.remote;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands out the app's Retrofit clients; repositories take this instead of single clients.
 */
@Singleton
public class ServiceManager {
    /**
     * Final and set once in the constructor. No null check is made, so a null passed in is
     * returned as null by its getter.
     */
    private final CommonClient mCommonClient;
    private final PasswordClient mPasswordClient;
    private final UserInfoClient mUserInfoClient;
    private final FollowFansClient mFollowFansClient;
    private final DynamicClient mDynamicClient;
    private final WalletClient mWalletClient;
    private final EasemobClient mEasemobClient;
    private final CircleClient mCircleClient;
    private final ShopClient mShopClient;
    private final KownledgeClient mKownledgeClient;

    /**
     * Dagger calls this constructor with every client interface resolved from the graph. The
     * parameter order matches the calls in ServiceManagerFactory.get.
     */
    @Inject
    public ServiceManager(
            CommonClient commonClient,
            PasswordClient passwordClient,
            UserInfoClient userInfoClient,
            FollowFansClient followFansClient,
            DynamicClient dynamicClient,
            WalletClient walletClient,
            EasemobClient easemobClient,
            CircleClient circleClient,
            ShopClient shopClient,
            KownledgeClient kownledgeClient) {
        mCommonClient = commonClient;
        mPasswordClient = passwordClient;
        mUserInfoClient = userInfoClient;
        mFollowFansClient = followFansClient;
        mDynamicClient = dynamicClient;
        mWalletClient = walletClient;
        mEasemobClient = easemobClient;
        mCircleClient = circleClient;
        mShopClient = shopClient;
        mKownledgeClient = kownledgeClient;
    }

    /**
     * Each getter returns the same instance on every call, because its field is final.
     */
    public CommonClient getCommonClient() {
        return mCommonClient;
    }

    public PasswordClient getPasswordClient() {
        return mPasswordClient;
    }

    public UserInfoClient getUserInfoClient() {
        return mUserInfoClient;
    }

    public FollowFansClient getFollowFansClient() {
        return mFollowFansClient;
    }

    public DynamicClient getDynamicClient() {
        return mDynamicClient;
    }

    public WalletClient getWalletClient() {
        return mWalletClient;
    }

    public EasemobClient getEasemobClient() {
        return mEasemobClient;
    }

    public CircleClient getCircleClient() {
        return mCircleClient;
    }

    public ShopClient getShopClient() {
        return mShopClient;
    }

    public KownledgeClient getKownledgeClient() {
        return mKownledgeClient;
    }
}
