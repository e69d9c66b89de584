/*
 * Checks the name locally, then runs two checkUserOrRegisterUser calls in sequence. On success it
 * stores the resulting login and user before telling the view.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.data.source.local.AccountRemoteSource;
import com.evratix.thinksnsplus.data.source.repository.DataRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.modules.register.additional.AdditionalInfoPresenter;

/**
 * Registers a third-party sign-in under the name chosen: the name must keep the user-name rules
 * and be free; the new login replaces the one kept, and its user is stored.
 */
public class CompleteAccountPresenter extends AppBasePresenter<CompleteAccountContract.View>
        implements CompleteAccountContract.Presenter {

    UserInfoRepository mUserInfoRepository;
    DataRepository mAuthRepository;
    AccountRemoteSource mUserSource;

    public CompleteAccountPresenter(CompleteAccountContract.View rootView) {
        super(rootView);
    }

    @Override
    public void thridRegister(ThridInfoBean thridInfo, String name) {
        // A non-zero result is a string resource id for the error, and the name is then rejected
        // before any request.
        int error = AdditionalInfoPresenter.usernameError(mContext, name);
        if (error != 0) {
            mRootView.showSnackErrorMessage(mContext.getString(error));
            return;
        }
        // The call with true runs first; flatMap starts the call with false only when the first
        // emits, so an error in the first ends the chain and nothing is stored.
        subscribeShowingMessage(mUserInfoRepository.checkUserOrRegisterUser(thridInfo.getProvider(), thridInfo.getAccess_token(), name, true)
                .flatMap(free -> mUserInfoRepository.checkUserOrRegisterUser(thridInfo.getProvider(), thridInfo.getAccess_token(), name, false)), auth -> {
            // Everything is stored before registerSuccess, which opens the next screen with this
            // same auth.
            mAuthRepository.clearAuthBean();
            mAuthRepository.saveAuthBean(auth);
            mUserSource.insertOrReplace(auth.getUser());
            mRootView.registerSuccess(auth);
        });
    }
}
