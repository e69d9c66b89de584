/*
 * Checks a withdrawal request against the view's amount and the configured minimum and, when both
 * checks pass, sends it through the wallet repository and reports progress and outcome back to the
 * view. The repository field is set by injection after the constructor runs, so withdraw must not
 * be called before injection finishes. The confirm button is turned off when the request is
 * subscribed, and on again after a failure, an exception or completion.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import javax.inject.Inject;

public class WithdrawPresenter extends AppBasePresenter<WithDrawalsConstract.View> implements WithDrawalsConstract.Presenter {
    @Inject
    WalletRepository withDrawRepository;


    @Inject
    public WithdrawPresenter(WithDrawalsConstract.View rootView) {
        super(rootView);
    }

    @Override
    public void withdraw(double money, String account, String captcha) {
        // only whole amounts can be withdrawn
        if (rootView.getMoney() != (int) rootView.getMoney()) {
            rootView.initWithdrawalsInstructionsPop(R.string.withdrawal_instructions_detail);
            return;
        }

        // The configured minimum is read from the system config and converted with
        // realCurrencyFen2Yuan before the comparison, so both sides are in the unit money arrives
        // in. An amount below it stops here.
        if (money < PayConfig.realCurrencyFen2Yuan(getSystemConfigBean().getWallet().getCash().getMinAmount())) {
            rootView.minMoneyLimit();
            return;

        }

        // 转化成金额单位
        money = PayConfig.realCurrencyYuan2Fen(money);
        addSubscription(withDrawRepository.withdraw(money, account, captcha)
                .compose(transformer)
                .doOnSubscribe(() -> {
                    // This runs as the request is subscribed, so the button is already off before
                    // any response can arrive.
                    rootView.configSureBtn(false);
                    rootView.showSnackLoadingMessage(context.getString(R.string.withdraw_doing));
                })
                .subscribe(new BaseSubscriber<WithdrawResultBean>() {
                    @Override
                    protected void onSuccess(WithdrawResultBean data) {
                        rootView.withdrawResult(data);
                        rootView.showSnackSuccessMessage(context.getString(R.string.withdraw_apply_succes));
                    }

                    @Override
                    protected void onFailure(String message, int code) {
                        super.onFailure(message, code);
                        rootView.showSnackErrorMessage(message);
                        rootView.configSureBtn(true);
                    }

                    @Override
                    protected void onException(Throwable e) {
                        super.onException(e);
                        rootView.showSnackErrorMessage(context.getString(R.string.withdraw_failed));
                        rootView.configSureBtn(true);
                    }

                    @Override
                    public void onCompleted() {
                        // The confirm button is turned back on here after a successful request.
                        super.onCompleted();
                        rootView.configSureBtn(true);
                    }
                }));
    }
}
