/*
 * Pays for a knowledge item by first creating an order on the server and then settling it
 * according to the chosen pay type. goPay builds a cold order-creation stream and passes it to the
 * Alipay path, the WeChat path, or a direct subscription for any other type. Nothing is sent to
 * the server until one of those branches subscribes. The Alipay and direct paths end in
 * paySubscribe, which reports the result to the view. The WeChat path only launches the WeChat
 * app, and its outcome arrives later as an event-bus message handled by wxPayResult.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.knowledge.CreateKownRequestBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.source.repository.KownledgeRepository
import org.simple.eventbus.Subscriber
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

/**
 * @Describe     知识付款
 */
@FragmentScoped
class KownledgeOrderPresenter @Inject constructor(rootView: KownledgeOrderContract.View) : AppBasePresenter<KownledgeOrderContract.View>(
        rootView), KownledgeOrderContract.Presenter {
    @Inject
    lateinit var kownledgeRepository: KownledgeRepository
    
    /**
     * Needed so that wxPayResult receives the WeChat payment callback event.
     */
    override fun useEventBus(): Boolean {
        return true
    }
    
    override fun goPay(mPayType: String?, mKownledgeBean: KownledgeBean, mChooseNum: Int, mGoodsAddressBean: GoodsAddressBean?, userRemark: String?,pay_score:Int?) {
        mRootView.showSnackLoadingMessage(application.getString(R.string.loading_state))
        val authBean = AppApplication.getmCurrentLoginAuth()
        // The logged-in user only seeds the stream, and order creation runs on the IO scheduler.
        var orderObservable = Observable.just(authBean.user)
                .observeOn(Schedulers.io())
                .flatMap {
                    val bean = CreateKownRequestBean()
                    if (mGoodsAddressBean!=null){
                        bean.address_id = mGoodsAddressBean.id.toLong()
                    }
                    bean.user_remark = userRemark
                    bean.pay_score = pay_score
                    bean.knowledge_id = mKownledgeBean.id
                    // Only the two app-payment types set pay_method. Any other type leaves it
                    // unset and relies on the other fields, such as pay_score.
                    when(mPayType){
                        "AlipayOrder" -> bean.pay_method = "Alipay_AopApp"
                        "WechatOrder" -> bean.pay_method = "WechatPay_App"
                    }
                    kownledgeRepository.createKownOrder(bean)
                }
        
        // Each branch subscribes to the same stream, so exactly one order is created per goPay
        // call.
        when (mPayType) {
            // 支付宝支付
            "AlipayOrder" -> {
                payByAlipay(orderObservable)
            }
            
            // 微信支付
            "WechatOrder" -> {
                payByWeChat(orderObservable)
            }
            
            else -> {
                addSubscription(orderObservable
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(paySubscribe()))
            }
        }
    }
    
    /**
     * 微信支付
     */
    private fun payByWeChat(orderObservable: Observable<KownledgeOrderBean>) {
        addSubscription(orderObservable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object: BaseSubscribeForV2<KownledgeOrderBean>() {
                    override fun onSuccess(data: KownledgeOrderBean) {
                        // pay_data carries the server-signed WeChat parameters, which are copied
                        // into PayReq unchanged. sendReq only hands control to the WeChat app, so
                        // success here does not mean the payment has completed.
                        val order = data.pay_data
                        val iwxapi = WXAPIFactory.createWXAPI(mRootView.getCurrentActivity()
                                .applicationContext, UmengConfig.WEIXIN_APPID, true)
                        iwxapi.registerApp(UmengConfig.WEIXIN_APPID)
                        val request = PayReq()
                        request.appId = UmengConfig.WEIXIN_APPID
                        request.partnerId = order!!.partnerid
                        request.prepayId = order.prepayid
                        request.packageValue = order.packagestr
                        request.nonceStr = order.noncestr
                        request.timeStamp = order.timestamp
                        request.sign = order.sign
                        iwxapi.sendReq(request)
                    }
    
                    // In both error callbacks the pay button state is refreshed, so the user can
                    // try again.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackSuccessMessage(message)
                        mRootView.updatePayButtonState()
                    }
    
                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackSuccessMessage(application.getString(R.string.err_net_not_work))
                        mRootView.updatePayButtonState()
                    }
    
                }))
    }
    
    /**
     * The chain stays on the IO scheduler because the Alipay SDK's payV2 blocks until the user
     * finishes in the Alipay UI.
     */
    private fun payByAlipay(orderObservable: Observable<KownledgeOrderBean>) {
        addSubscription(orderObservable
                .observeOn(Schedulers.io())
                .flatMap {
                    val alipay = PayTask(mRootView.getCurrentActivity())
                    val alipayOrder = it.pay_data
                    // pay_data.sign is passed as the whole Alipay order string. The order id is
                    // added to the result map so that the next step can look the order up again.
                    val result = alipay.payV2(alipayOrder!!.sign,true) as MutableMap<String, String>
                    result["orderId"] = it.id.toString()
                    Observable.just(result)
                }.flatMap {
                    // Both "9000" and "8000" lead to a fresh fetch of the server order, which
                    // reaches paySubscribe. Any other status is thrown as an exception whose
                    // message is the status followed by the memo. For example, "6001" plus the
                    // memo ends in onException and shows result 1.
                    if ("9000" == it["resultStatus"]) {
                        kownledgeRepository.getKownOrderById(it["orderId"]!!.toLong())
                    } else if ("8000" == it["resultStatus"]) {
                        kownledgeRepository.getKownOrderById(it["orderId"]!!.toLong())
                    } else {
                        val info = it["resultStatus"] + it["memo"]
                        throw IllegalArgumentException(info)
                    }
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paySubscribe()))
    }
    
    /**
     * Result codes passed to showPayResultPop are 0 for success, 1 for failure, and 2 for
     * insufficient integration.
     */
    private fun paySubscribe(): BaseSubscribeForV2<KownledgeOrderBean> {
        return object : BaseSubscribeForV2<KownledgeOrderBean>() {
            override fun onSuccess(data: KownledgeOrderBean) {
                // The points spent are deducted from the locally held score. For example, a
                // total_score of 50 calls updateScore(-50).
                if (data.total_score > 0) {
                    AppApplication.updateScore(-data.total_score.toInt())
                }
                mRootView.showPayResultPop(0)
            }
            
            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                mRootView.showPayResultPop(1)
                mRootView.updatePayButtonState()
                
            }
            
            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                
                // The view tells the two failures apart only by this exact exception message.
                if (isIntegrationBalanceCheck(throwable)) {
                    // 积分不足
                    mRootView.showPayResultPop(2)
                } else {
                    mRootView.showPayResultPop(1)
                }
                mRootView.updatePayButtonState()
            }
            
        }
    }
    
    override fun handleGoldNotEnough() {
    
    }
    
    override fun isIntegrationBalanceCheck(throwable: Throwable?): Boolean {
        // Returns true only when the message is exactly "integration_check". A null throwable or
        // any other message gives false.
        return throwable != null && !TextUtils.isEmpty(throwable.message) && "integration_check" == throwable.message
    }
    
    override fun getAddress() {
        // The whole address list goes to the view, which chooses the default entry. Errors fall
        // back to the base subscriber's handling.
        addSubscription(userInfoRepository.goodsAddress
                .subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
                    override fun onSuccess(data: List<GoodsAddressBean>) {
                        mRootView.updateDefaultAddress(data)
                    }
                }))
    }
    
    
    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        // Code 0 shows success and -2 shows failure. Any other code only hides the loading
        // snackbar without showing a result pop-up. The pay button state is refreshed in every
        // case.
        if (wxPayResult.code == 0) {
            mRootView.showPayResultPop(0)
        } else if (wxPayResult.code == -2) {
            mRootView.showPayResultPop(1)
        } else {
            mRootView.dismissSnackBar()
        }
        mRootView.updatePayButtonState()
        
    }
}
