/*
 * Wraps the account calls of UserInfoClient and PasswordClient so that each Observable goes
 * through UserInfoRepository.onMain. The isPhone flags turn one account string into either the
 * phone argument or the email argument. The other argument is left null, so it is not sent.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;
import com.evratix.thinksnsplus.data.source.remote.UserInfoClient;

import javax.inject.Inject;

import rx.Observable;

/**
 * The account on the server, for the login and account-binding screens. Its calls come in with
 * the callers that use them.
 */
public class AccountRepository {
    protected final UserInfoClient mUserInfoClient;
    protected final PasswordClient mPasswordClient;

    /**
     * Reads both clients once from ServiceManager; every call on this repository shares them.
     */
    @Inject
    public AccountRepository(ServiceManager serviceManager) {
        mUserInfoClient = serviceManager.getUserInfoClient();
        mPasswordClient = serviceManager.getPasswordClient();
    }

    /**
     * Logs in with the password, or with the code sent to the phone when verifiableCode is given.
     */
    public Observable<AuthBean> login(String login, String password, String verifiableCode) {
        return UserInfoRepository.onMain(mUserInfoClient.login(login, password, verifiableCode));
    }

    /**
     * Sends a code to the phone, or to the email when isPhone is false.
     */
    public Observable<Object> getVerifyCode(String account, boolean isPhone) {
        // Only one of the two arguments is set, e.g. isPhone true passes (account, null) and
        // isPhone false passes (null, account).
        return UserInfoRepository.onMain(mPasswordClient.getVerifyCode(isPhone ? account : null, isPhone ? null : account));
    }

    /**
     * Binds the phone, or the email when isPhone is false, to the logged-in account.
     */
    public Observable<Object> bindAccount(String account, String verifiableCode, String password, boolean isPhone) {
        // The path type and the filled field both follow isPhone, so a phone is never sent on the
        // email path.
        return UserInfoRepository.onMain(mUserInfoClient.bindAccount(isPhone ? "phone" : "email",
                isPhone ? account : null, isPhone ? null : account, verifiableCode, password));
    }
}
