/*
 * Certification detail presenter. It reads the logged-in user's details from UserInfoRepository
 * and shows their VerifiedBean. It also submits applications, stores the returned bean in the
 * current login, saves that login and shows the bean. Both repository fields are set by the
 * members injector after construction, so neither call can run before injection.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import android.text.TextUtils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.source.local.WalletFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

/**
 * Loads the logged-in user's certification from the server, and sends the user's application.
 */
public class CertificationDetailPresenter extends AppBasePresenter<CertificationDetailContract.View>
        implements CertificationDetailContract.Presenter {

    WalletFactory mCertificationSource;
    UserInfoRepository mUserInfoRepository;

    public CertificationDetailPresenter(CertificationDetailContract.View rootView) {
        super(rootView);
    }

    @Override
    public void getCertificationInfo() {
        subscribeShowingError(mUserInfoRepository.getUserInfoDetail(AppApplication.getMyUserId()),
                user -> mRootView.setCertification(user.getVerified()));
    }

    /**
     * The application kept by the server becomes the certification of the kept account too.
     */
    @Override
    public void applyCertification(String type, String description) {
        // description must not be null, because it is trimmed before the check; "   " therefore
        // counts as empty. type is checked as given and is not trimmed.
        if (TextUtils.isEmpty(type) || TextUtils.isEmpty(description.trim())) {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.personal_certification_fields_empty));
            return;
        }
        subscribeShowingError(mUserInfoRepository.applyCertification(type, description.trim()), verified -> {
            // The order matters: update the in-memory user, save the auth so the stored login
            // carries the new status, and only then redraw the view.
            AuthBean auth = AppApplication.getmCurrentLoginAuth();
            auth.getUser().setVerified(verified);
            AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
            mRootView.setCertification(verified);
        });
    }
}
