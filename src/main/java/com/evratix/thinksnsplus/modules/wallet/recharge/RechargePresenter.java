package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargePresenter;

import javax.inject.Inject;

/**
 * Recharges the wallet: the server creates the order and Alipay pays it; only a paid order
 * changes the balance, which the server then holds.
 */
public class RechargePresenter extends AppBasePresenter<RechargeContract.View> implements RechargeContract.Presenter {

    LocalDataSource localDataSource;
    WalletRepository walletRepository;

    @Inject
    public RechargePresenter(RechargeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void recharge(long amount) {
        subscribeShowingError(IntegrationRechargePresenter.payByAlipay(walletRepository.recharge(amount,
                IntegrationRechargePresenter.ALIPAY), mRootView.getCurrentActivity()), paid -> {
            if (paid) {
                mRootView.showSnackSuccessMessage(mContext.getString(R.string.wallet2_recharge_paid));
            } else {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.wallet2_recharge_unpaid));
            }
        });
    }
}
