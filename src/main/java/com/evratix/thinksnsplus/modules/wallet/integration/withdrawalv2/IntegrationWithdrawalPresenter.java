/*
 * Fetches the logged-in user for the balance display and sends withdrawals, with their channel and
 * account, to the integration repository. On success it shows the success message and then calls
 * withdrawSuccess, which refetches the balance.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.repository.IntegrationRepository;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;

import javax.inject.Inject;

/**
 * Shows the user's coins and sends a withdrawal of them; the server refuses what the coins don't
 * cover.
 */
public class IntegrationWithdrawalPresenter extends AppBasePresenter<IntegrationWithdrawalContract.View>
        implements IntegrationWithdrawalContract.Presenter {

    /**
     * Both repositories are field-injected after construction, so neither can be used inside the
     * constructor.
     */
    @Inject
    IntegrationRepository mIntegrationRepository;
    @Inject
    UserInfoRepository mUserInfoRepository;

    @Inject
    public IntegrationWithdrawalPresenter(IntegrationWithdrawalContract.View rootView) {
        super(rootView);
    }

    @Override
    public void updateUserInfo() {
        subscribeShowingError(mUserInfoRepository.getCurrentLoginUserInfo(), mRootView::updateBalance);
    }

    @Override
    public void withdraw(long amount, String type, String account) {
        // Only a successful response reaches this callback; failures are left to
        // subscribeShowingError.
        subscribeShowingError(mIntegrationRepository.withdrawIntegration(amount, type, account), result -> {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.withdraw_apply_succes));
            mRootView.withdrawSuccess();
        });
    }
}
