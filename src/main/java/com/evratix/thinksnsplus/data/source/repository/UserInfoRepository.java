package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import javax.inject.Inject;

/**
 * Users from the server. It holds the auth repository, which keeps the logged-in account.
 */
public class UserInfoRepository {
    protected final UserInfoClient mUserInfoClient;

    @Inject
    DataRepository mAuthRepository;

    @Inject
    public UserInfoRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
    }

    public DataRepository getAuthRepository() {
        return mAuthRepository;
    }
}
