package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the user's coins and buys more: the server creates the order and Alipay pays it; only a
 * paid order ("9000") changes the coins, which the server then holds.
 */
public class IntegrationRechargePresenter extends AppBasePresenter<IntegrationRechargeContract.View>
        implements IntegrationRechargeContract.Presenter {

    /**
     * Alipay's channel name for the server.
     */
    public static final String ALIPAY = "Alipay_AopApp";

    WalletRepository walletRepository;
    UserInfoRepository userInfoRepository;

    @Inject
    public IntegrationRechargePresenter(IntegrationRechargeContract.View rootView) {
        super(rootView);
    }

    @Override
    public void updateUserInfo() {
        subscribeShowingError(userInfoRepository.getCurrentLoginUserInfo(), mRootView::updateBalance);
    }

    @Override
    public void recharge(long amount) {
        subscribeShowingError(payByAlipay(walletRepository.rechargeIntegration(amount, ALIPAY), mRootView.getCurrentActivity()), paid -> {
            if (paid) {
                updateUserInfo();
            } else {
                mRootView.showSnackErrorMessage(mContext.getString(R.string.wallet2_recharge_unpaid));
            }
        });
    }

    /**
     * Pays the order that order creates through Alipay from activity; answers whether it is paid.
     */
    public static Observable<Boolean> payByAlipay(Observable<BaseJsonV2<String>> order, Activity activity) {
        return order.observeOn(Schedulers.io())
                .map(created -> "9000".equals(new PayTask(activity).payV2(created.getData(), true).get("resultStatus")))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
