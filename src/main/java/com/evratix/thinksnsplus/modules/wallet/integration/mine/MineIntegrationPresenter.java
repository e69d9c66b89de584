/*
 * Serves the integration page with two calls that answer through the view. updateUserInfo
 * subscribes to the current user from UserInfoRepository and hands the result to updateBalance.
 * checkIntegrationConfig reads the stored system settings at once and passes their wallet part
 * back with the caller's action.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.AdvertRepository;
import com.evratix.thinksnsplus.data.source.repository.BnRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * Shows the logged-in user's coins as the server holds them and hands the site's wallet settings
 * to the page for its actions.
 */
public class MineIntegrationPresenter extends AppBasePresenter<MineIntegrationContract.View>
        implements MineIntegrationContract.Presenter {

    @Inject
    public UserInfoRepository mUserInfoRepository;
    /**
     * The wallet on the server: its bills and the tasks that earn coins.
     */
    @Inject
    public BnRepository mBnRepository;
    @Inject
    public AdvertRepository mAdvertRepository;

    @Inject
    public MineIntegrationPresenter(MineIntegrationContract.View rootView) {
        super(rootView);
    }

    /**
     * Returns the injected wallet repository; a subclass can override this to supply a different
     * one.
     */
    protected BnRepository getTaskRepository() {
        return mBnRepository;
    }

    @Override
    public void updateUserInfo() {
        // Errors go through subscribeShowingError; a successful result goes straight to the view's
        // updateBalance.
        subscribeShowingError(mUserInfoRepository.getCurrentLoginUserInfo(), mRootView::updateBalance);
    }

    @Override
    public void checkIntegrationConfig(int action, boolean isJustCheck) {
        SystemConfigBean config = getSystemConfigBean();
        // No request is made here. Missing settings give a null wallet, which the view receives as
        // is.
        mRootView.integrationConfigCallBack(config == null ? null : config.getWallet(), isJustCheck, action);
    }
}
