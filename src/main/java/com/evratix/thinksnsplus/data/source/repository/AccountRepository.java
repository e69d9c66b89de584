package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import javax.inject.Inject;

/**
 * The account on the server, for the login and account-binding screens. Its calls come in with
 * the callers that use them.
 */
public class AccountRepository {
    protected final UserInfoClient mUserInfoClient;

    @Inject
    public AccountRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
    }
}
