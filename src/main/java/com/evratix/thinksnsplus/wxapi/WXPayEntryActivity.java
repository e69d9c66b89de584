/*
 * onCreate and onNewIntent both hand their intent to the WeChat API object, which calls back onReq
 * or onResp on this activity. onResp posts a pay result on the EventBus, then finishes.
 */
package com.evratix.thinksnsplus.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evratix.baseproject.config.UmengConfig;
import com.evratix.thinksnsplus.data.beans.WXPayResult;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.simple.eventbus.EventBus;

/**
 * WeChat starts this screen (the package's wxapi.WXPayEntryActivity) with the outcome of a payment
 * that the order screens sent it; the outcome goes on to them under "event_wx_pay_result".
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI mApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mApi = WXAPIFactory.createWXAPI(this, UmengConfig.WEIXIN_APPID);
        mApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent current when an existing instance is started again, since the
        // new intent arrives only here.
        setIntent(intent);
        mApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are posted, but finish runs for every response, so the activity
        // closes either way.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // errCode goes out unchanged inside WXPayResult. Subscribers need the same tag string
            // to receive it.
            EventBus.getDefault().post(new WXPayResult(resp.errCode), "event_wx_pay_result");
        }
        finish();
    }
}
