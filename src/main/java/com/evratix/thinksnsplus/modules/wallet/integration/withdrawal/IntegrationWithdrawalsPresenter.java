/*
 * Sends the coin amount to the wallet repository; when the request succeeds, it shows the success
 * message and tells the view to clear its field.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import javax.inject.Inject;

/**
 * Sends a withdrawal of coins; the server refuses what the coins don't cover.
 */
public class IntegrationWithdrawalsPresenter extends AppBasePresenter<IntegrationWithdrawalsContract.View>
        implements IntegrationWithdrawalsContract.Presenter {

    @Inject
    WalletRepository mWalletRepository;

    @Inject
    public IntegrationWithdrawalsPresenter(IntegrationWithdrawalsContract.View rootView) {
        super(rootView);
    }

    @Override
    public void withdraw(long amount) {
        // Type and account are passed as null, since this screen collects neither.
        subscribeShowingError(mWalletRepository.withdrawIntegration(amount, null, null), result -> {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.withdraw_apply_succes));
            mRootView.withdrawSuccess();
        });
    }
}
