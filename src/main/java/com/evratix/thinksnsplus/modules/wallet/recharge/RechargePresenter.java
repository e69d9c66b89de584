/*
 * Starts a recharge by either channel and reports its outcome to the view through paid. The Alipay
 * path gets its paid flag directly from payByAlipay's stream. The WeChat path only hands the
 * server's created order to payByWeChat, and it learns the outcome later from the event bus in
 * wxPayResult.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.evratix.thinksnsplus.data.source.local.LocalDataSource;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargePresenter;

import org.simple.eventbus.Subscriber;

import javax.inject.Inject;

/**
 * Recharges the wallet: the server creates the order and Alipay or WeChat Pay pays it; only a paid order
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
    public void recharge(long amount, boolean wechat) {
        if (wechat) {
            // The WeChat path shows nothing here; its result arrives through wxPayResult.
            subscribeShowingError(walletRepository.rechargeByWeChat("wallet", amount, IntegrationRechargePresenter.WECHAT),
                    created -> IntegrationRechargePresenter.payByWeChat(created.getData(), mContext));
        } else {
            subscribeShowingError(IntegrationRechargePresenter.payByAlipay(walletRepository.recharge(amount,
                    IntegrationRechargePresenter.ALIPAY), mRootView.getCurrentActivity()), this::paid);
        }
    }

    /**
     * Shared by both channels: true shows the paid message and false the unpaid one.
     */
    private void paid(boolean paid) {
        if (paid) {
            mRootView.showSnackSuccessMessage(mContext.getString(R.string.wallet2_recharge_paid));
        } else {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.wallet2_recharge_unpaid));
        }
    }

    /**
     * Answers true so the base presenter treats this one as an event-bus user; wxPayResult is the
     * WeChat path's only way back.
     */
    @Override
    protected boolean useEventBus() {
        return true;
    }

    /**
     * WeChat's answer to the payment that the recharge sent it.
     */
    @Subscriber(tag = "event_wx_pay_result")
    public void wxPayResult(WXPayResult result) {
        // Only code 0 counts as paid; any other code shows the unpaid message.
        paid(result.getCode() == 0);
    }
}
