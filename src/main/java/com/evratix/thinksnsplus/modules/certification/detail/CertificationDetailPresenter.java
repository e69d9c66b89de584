package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.WalletFactory;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

/**
 * Loads the logged-in user's certification from the server.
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
}
