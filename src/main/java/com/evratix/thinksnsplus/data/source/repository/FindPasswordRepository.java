/*
 * Takes the password client from ServiceManager once, at construction, and wraps each of its calls
 * with UserInfoRepository.onMain before returning the observable.
 */
package com.evratix.thinksnsplus.data.source.repository;

import com.evratix.thinksnsplus.data.source.remote.PasswordClient;
import com.evratix.thinksnsplus.data.source.remote.ServiceManager;

import javax.inject.Inject;

import rx.Observable;

/**
 * The logged-in user's password on the server.
 */
public class FindPasswordRepository {
    protected final PasswordClient mPasswordClient;

    @Inject
    public FindPasswordRepository(ServiceManager serviceManager) {
        mPasswordClient = serviceManager.getPasswordClient();
    }

    /**
     * Changes the password; oldPassword is null when a first password is set.
     */
    public Observable<Object> changePasswordV2(String oldPassword, String newPassword) {
        // The new password is passed as both the second and the third argument, so those two
        // always match.
        return UserInfoRepository.onMain(mPasswordClient.changePasswordV2(oldPassword, newPassword, newPassword));
    }

    public Observable<Object> getVerifyCode(String phone) {
        // The second argument of the client call is always null here.
        return UserInfoRepository.onMain(mPasswordClient.getVerifyCode(phone, null));
    }

    public Observable<Object> findPassword(String phone, String verifiableCode, String password) {
        return UserInfoRepository.onMain(mPasswordClient.findPassword(phone, verifiableCode, password));
    }
}
