/*
 * Runs a coin purchase in two steps: the wallet repository has the server create an order, then
 * the chosen payment SDK pays it. For Alipay, payByAlipay blocks on PayTask off the main thread
 * and turns the result into a boolean for paid. For WeChat Pay, payByWeChat only launches WeChat;
 * the outcome returns later through the event bus to wxPayResult, which also calls paid. A
 * successful payment refetches the user, so updateBalance shows the coins the server now holds.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Activity;
import android.content.Context;

import com.alipay.sdk.app.PayTask;
import com.evratix.baseproject.config.UmengConfig;
import com.evratix.common.base.BaseJsonV2;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppBasePresenter;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;
import com.evratix.thinksnsplus.data.source.repository.UserInfoRepository;
import com.evratix.thinksnsplus.data.source.repository.WalletRepository;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.Subscriber;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows the user's coins and buys more: the server creates the order and Alipay or WeChat Pay pays
 * it; only a paid order changes the coins, which the server then holds.
 */
public class IntegrationRechargePresenter extends AppBasePresenter<IntegrationRechargeContract.View>
        implements IntegrationRechargeContract.Presenter {

    /**
     * Alipay's channel name for the server.
     */
    public static final String ALIPAY = "Alipay_AopApp";
    /**
     * WeChat Pay's channel name for the server.
     */
    public static final String WECHAT = "WechatPay_App";

    /**
     * Creates the server-side orders for both channels.
     */
    WalletRepository walletRepository;
    /**
     * Source of the logged-in user for updateUserInfo.
     */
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
    public void recharge(long amount, boolean wechat) {
        if (wechat) {
            // The WeChat order comes back with its payment data. The payment outcome arrives later
            // in wxPayResult, not in this subscription.
            subscribeShowingError(walletRepository.rechargeByWeChat("currency", amount, WECHAT), created -> payByWeChat(created.getData(), mContext));
        } else {
            // The Alipay order is created and paid in one chain, so paid receives the outcome
            // directly.
            subscribeShowingError(payByAlipay(walletRepository.rechargeIntegration(amount, ALIPAY), mRootView.getCurrentActivity()), this::paid);
        }
    }

    /**
     * Shared end point for both channels: refreshes the balance on success, otherwise shows the
     * unpaid message.
     */
    private void paid(boolean paid) {
        if (paid) {
            updateUserInfo();
        } else {
            mRootView.showSnackErrorMessage(mContext.getString(R.string.wallet2_recharge_unpaid));
        }
    }

    @Override
    protected boolean useEventBus() {
        // Lets the presenter receive the WeChat result tagged event_wx_pay_result.
        return true;
    }

    /**
     * WeChat's answer to the payment that payByWeChat sent it.
     */
    @Subscriber(tag = "event_wx_pay_result")
    public void wxPayResult(WXPayResult result) {
        // Only code 0 counts as paid; any other code shows the unpaid message.
        paid(result.getCode() == 0);
    }

    /**
     * Starts WeChat to pay the order; its answer comes back under "event_wx_pay_result".
     */
    public static void payByWeChat(GoodsOrderBean.PayData order, Context context) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, UmengConfig.WEIXIN_APPID, true);
        // The app is registered with WeChat before the request is sent.
        api.registerApp(UmengConfig.WEIXIN_APPID);
        PayReq request = new PayReq();
        // The app id comes from the app's own config; the other fields are copied unchanged from
        // the server's order.
        request.appId = UmengConfig.WEIXIN_APPID;
        request.partnerId = order.getPartnerid();
        request.prepayId = order.getPrepayid();
        request.packageValue = order.getPackagestr();
        request.nonceStr = order.getNoncestr();
        request.timeStamp = order.getTimestamp();
        request.sign = order.getSign();
        api.sendReq(request);
    }

    /**
     * Pays the order that order creates through Alipay from activity; answers whether it is paid.
     */
    public static Observable<Boolean> payByAlipay(Observable<BaseJsonV2<String>> order, Activity activity) {
        // payV2 blocks until Alipay answers, so it runs on the io scheduler, and the boolean is
        // then delivered on the main thread for the view. Only resultStatus "9000" counts as paid.
        return order.observeOn(Schedulers.io())
                .map(created -> "9000".equals(new PayTask(activity).payV2(created.getData(), true).get("resultStatus")))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
