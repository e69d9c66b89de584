/*
 * Drives the goods checkout screen: goPay checks quantity limits and the delivery area, may show a
 * purchase notice, then builds an order request and creates the order through the shop repository
 * on the IO scheduler. The order observable is routed by payment type. Alipay runs the SDK pay
 * task and re-fetches the order, WeChat hands the signed pay data to the WeChat API and waits for
 * an event-bus result, and any other type subscribes directly. Results and errors end in view
 * callbacks, and most failure paths call updatePayButtonState so the pay button is usable again.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.google.gson.Gson
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.evratix.baseproject.config.UmengConfig
import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.base.AppBasePresenter
import com.evratix.thinksnsplus.base.BaseSubscribeForV2
import com.evratix.thinksnsplus.data.beans.WXPayResult
import com.evratix.thinksnsplus.data.beans.request.shop.CreatOrderRequestBean
import com.evratix.thinksnsplus.data.beans.shop.BuyGoodsFailBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.data.source.repository.ShopRepository
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow
import javax.inject.Inject
import org.simple.eventbus.Subscriber
import retrofit2.HttpException
import rx.Observable
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

@FragmentScoped
class GoodsOrderPresenter @Inject
constructor(rootView: GoodsOrderContract.View) : AppBasePresenter<GoodsOrderContract.View>(rootView),
        GoodsOrderContract.Presenter {

    // Field injection happens after construction, so this repository is only usable once injection
    // has run, before any order is created or paid.
    @Inject
    lateinit var mShopRepository: ShopRepository

    override fun handleGoldNotEnough() {
    }

    // Returning true opts the presenter into event-bus delivery, which wxPayResult relies on to
    // learn the WeChat payment outcome.
    override fun useEventBus(): Boolean {
        return true
    }

    override fun goPay(mPayType: String?, mGoodsBean: GoodsBean, mChooseNum: Int, mGoodsAddressBean: GoodsAddressBean,
                       userRemark: String?, commodityOption: String?, is_orig_price: Boolean, pay_score: Int?) {
        // Short-circuit order matters: when the view reports an original-price purchase, the
        // quantity limits are not checked at all. Otherwise a failed limit check has already shown
        // its own pop and reset the button, so nothing more happens here.
        if (mRootView.checkIsBuyOrigin() || checkOneceOrderLimit(mChooseNum, mGoodsBean)) {
            // The area check runs only after the quantity check passes, so at most one limit pop
            // is shown per attempt.
            if (checkSupportAddress(mGoodsBean, mGoodsAddressBean)) {

                // With no notice text the order is created at once. Otherwise the left button only
                // resets the pay button, and the right button continues with the same arguments.
                if (mGoodsBean.buying_read.isNullOrEmpty()) {
                    createPayOrderAndPay(mGoodsBean, mGoodsAddressBean, mChooseNum, userRemark, commodityOption, is_orig_price, pay_score, mPayType)
                } else {
                    mRootView.showBuyingReadingPop(mGoodsBean.buying_read, object : PayReadingPopWindow.CenterPopWindowItemClickListener {
                        override fun onLeftClicked() {
                            mRootView.updatePayButtonState()
                        }

                        override fun onRightClicked() {
                            createPayOrderAndPay(mGoodsBean, mGoodsAddressBean, mChooseNum, userRemark, commodityOption, is_orig_price, pay_score, mPayType)
                        }
                    })
                }

            }
        }
    }

    private fun createPayOrderAndPay(mGoodsBean: GoodsBean, mGoodsAddressBean: GoodsAddressBean,
                                     mChooseNum: Int, userRemark: String?, commodityOption: String?,
                                     is_orig_price: Boolean, pay_score: Int?, mPayType: String?) {
        // The chain is cold: nothing is sent until one of the branches below subscribes.
        // observeOn(io) moves request building and the repository call off the main thread.
        var observable = Observable.just(AppApplication.getmCurrentLoginAuth().getUser())
                .observeOn(Schedulers.io())
                .flatMap { userInfo ->

                    var creatOrderRequestBean = CreatOrderRequestBean()
                    creatOrderRequestBean.apply {
                        commodity_id = mGoodsBean.id
                        // A null address id throws inside flatMap, and that error reaches the
                        // subscriber's error path instead of crashing the caller.
                        address_id = mGoodsAddressBean.id!!.toLong()
                        quantity = mChooseNum
                        user_remark = userRemark
                        commodity_option = commodityOption
                        setIs_orig_price(is_orig_price)
                        setPay_score(pay_score)

                        // Only these two view types set a pay method, e.g. "AlipayOrder" sends
                        // "Alipay_AopApp". Any other type leaves pay_method as the bean's default.
                        when (mPayType) {
                            "AlipayOrder" -> setPay_method("Alipay_AopApp")
                            "WechatOrder" -> setPay_method("WechatPay_App")
                        }
                    }

                    mShopRepository.createGoodsOrder(creatOrderRequestBean)

                }

        when (mPayType) {
            "AlipayOrder" -> payByAlipay(observable)

            "WechatOrder" -> payByWeChat(observable)

            else -> addSubscription(observable
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(paySubscribe()))
        }
    }

    /**
     * 检测地址是否支持发货
     *
     * @param goodsBean        商品详情
     * @param goodsAddressBean 订单地址详情
     * @return 是否支持发货
     */
    private fun checkSupportAddress(goodsBean: GoodsBean, goodsAddressBean: GoodsAddressBean): Boolean {

        // Each remote-area entry is matched as a substring of the province. The first match blocks
        // the order, and a null province always passes.
        if (goodsBean.remote_areas != null && !goodsBean.remote_areas.isEmpty()) {
            for (remoteArea in goodsBean.remote_areas) {
                if (goodsAddressBean.province != null && goodsAddressBean.province.contains(remoteArea)) {
                    mRootView.showGoodsBuyLimitPop("该地区暂不支持发货！")
                    mRootView.updatePayButtonState()
                    return false
                }
            }
        }

        return true
    }

    /**
     * 判断单次购买数量限制
     *
     * @param mChooseNum 购买数量
     * @param mGoodsBean 商品详情
     * @return 是否通过限制
     */
    private fun checkOneceOrderLimit(mChooseNum: Int, mGoodsBean: GoodsBean): Boolean {
        // A limit of 0 means no limit. With min 3 and max 10, a quantity of 2 fails here and 11
        // fails the max check below.
        if (mGoodsBean.order_min_qty != 0 && mChooseNum < mGoodsBean.order_min_qty) {
            val check_tip = mContext.getString(R.string.goods_order_once_min_num_format, mGoodsBean.order_min_qty)
            mRootView.showGoodsBuyLimitPop(check_tip)
            mRootView.updatePayButtonState()
            return false
        }
        if (mGoodsBean.order_max_qty != 0 && mChooseNum > mGoodsBean.order_max_qty) {
            val check_tip = mContext.getString(R.string.goods_order_once_max_num_format, mGoodsBean.order_max_qty)
            mRootView.showGoodsBuyLimitPop(check_tip)
            mRootView.updatePayButtonState()
            return false
        }
        return true
    }

    override fun isIntegrationBalanceCheck(throwable: Throwable?): Boolean {
        // Only the exact message "integration_check" matches. onException uses this to show pay
        // result 2 instead of a text pop.
        return throwable != null && !TextUtils.isEmpty(throwable.message) && "integration_check" == throwable.message
    }

    // Success here only means the order exists and the request was handed to WeChat. The final
    // outcome arrives later through wxPayResult.
    private fun payByWeChat(observable: Observable<GoodsOrderBean>) {

        addSubscription(observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseSubscribeForV2<GoodsOrderBean>() {
                    override fun onSuccess(data: GoodsOrderBean) {
                        var bean = data.pay_data!!
                        // The API is created and registered with the same app id that goes into
                        // the request before sendReq is called. The remaining request fields are
                        // copied unchanged from the server's pay_data.
                        val api = WXAPIFactory.createWXAPI(mRootView.getCurrentActivity().applicationContext, UmengConfig.WEIXIN_APPID, true)
                        api.registerApp(UmengConfig.WEIXIN_APPID)
                        val req = PayReq()
                        req.appId = UmengConfig.WEIXIN_APPID
                        req.partnerId = bean.partnerid
                        req.prepayId = bean.prepayid
                        req.packageValue = bean.packagestr
                        req.nonceStr = bean.noncestr
                        req.timeStamp = bean.timestamp
                        req.sign = bean.sign
                        api.sendReq(req)
                    }

                    // Server failures show the message and reset the button. Only the WeChat path
                    // handles errors here; the other paths use paySubscribe.
                    override fun onFailure(message: String?, code: Int) {
                        super.onFailure(message, code)
                        mRootView.showSnackSuccessMessage(message)
                        mRootView.updatePayButtonState()
                    }

                    override fun onException(throwable: Throwable?) {
                        super.onException(throwable)
                        mRootView.showSnackSuccessMessage(mContext.getString(R.string.err_net_not_work))
                        mRootView.updatePayButtonState()
                    }
                }))
    }

    @Suppress("UNCHECKED_CAST")
    private fun payByAlipay(observable: Observable<GoodsOrderBean>) {

        // A second observeOn(io) is needed because payV2 blocks until the Alipay screen returns,
        // so it must not run on the main thread.
        addSubscription(observable
                .observeOn(Schedulers.io())
                .flatMap { bean ->
                    var task = PayTask(mRootView.getCurrentActivity())
                    // The server-supplied sign field is passed as the whole order string for
                    // payV2.
                    var param = (bean!!.pay_data)!!.sign
                    var result = task.payV2(param, true)/*支付逻辑*/
                    // The order id is put into the result map so the next flatMap can re-fetch the
                    // order, e.g. order 42 is stored as "42" and read back as 42L.
                    result.put("orderId", bean.id.toString())
                    Observable.just(result)/*返回结果*/
                }
                .flatMap { result ->

                    if ("9000" == result["resultStatus"]) {
                        // Both of these status strings lead to re-fetching the order by id, and
                        // the fetched order goes to paySubscribe.
                        mShopRepository.getGoddsOrderById(result["orderId"]!!.toLong())
                    } else if ("8000" == result["resultStatus"]) {
                        mShopRepository.getGoddsOrderById(result["orderId"]!!.toLong())
                    } else {
                        // Any other status becomes an error whose message is the status followed
                        // by memo. It ends in onException and is shown in the limit pop.
                        throw IllegalArgumentException(result["resultStatus"] + result["memo"])
                    }

                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paySubscribe()))
    }

    // Shared by the direct path and the Alipay path. Each call returns a new subscriber object.
    private fun paySubscribe(): BaseSubscribeForV2<GoodsOrderBean> {
        return object : BaseSubscribeForV2<GoodsOrderBean>() {
            override fun onSuccess(data: GoodsOrderBean) {
                // The spent score is deducted locally, e.g. a total score of 50 calls
                // updateCurrentUserScore(-50). Orders with 0 score leave the balance as it is.
                if (data.getTotal_score() > 0) {
                    AppApplication.updateCurrentUserScore(-data.getTotal_score().toInt())
                }
                // 0: paid successfully
                mRootView.showPayResult(0)

            }

            override fun onFailure(message: String?, code: Int) {
                super.onFailure(message, code)
                // A null message falls back to the fixed default text.
                mRootView.showGoodsBuyLimitPop(if (message == null) "数据处理异常，请稍后再试！" else message)
                mRootView.updatePayButtonState()

            }

            /**
             * HTTP errors with a body go first to handleErrorResponse, then are parsed as
             * BuyGoodsFailBean and dispatched on error_type. Unknown types show nothing but still
             * reset the button. Parse failures fall through to onException with the original
             * error.
             */
            override fun onError(e: Throwable) {
                if (e is HttpException) {
                    val httpException = e
                    val response = httpException.response()
                    try {
                        var errorBody = response?.errorBody()
                        errorBody?.run {
                            var errorBodyStr = ConvertUtils.getResponseBodyString(response)
                            if (handleErrorResponse(httpException.code(), errorBodyStr)) {
                                // A non-local return from inside run: it leaves onError entirely
                                // and skips updatePayButtonState.
                                return
                            }

                            var errorBean = Gson().fromJson(errorBodyStr, BuyGoodsFailBean::class.java)
                            when (errorBean.getError_type()) {
                                "buy_limit_qty_and_days" -> mRootView.showGoodsBuyLimitPop(errorBean.getMessage())
                                // 2: not enough score
                                "score_not_enough" -> mRootView.showPayResult(2)
                                "order_min_qty" -> mRootView.showGoodsBuyLimitPop(errorBean.getMessage())
                                "balance_not_enough" -> mRootView.showGoodsBuyLimitPop(errorBean.getMessage())
                                "unsupported_area" -> mRootView.showGoodsBuyLimitPop(errorBean.getMessage())
                            }
                            mRootView.updatePayButtonState()

                        } ?: run {
                            // Runs when there is no response or no error body, and reports an
                            // empty message with the HTTP code.
                            onFailure("", httpException.code())
                        }
                    } catch (exception: Exception) {
                        // The original HttpException, not the parse exception, is passed on, so
                        // its message is what gets shown.
                        onException(e)
                    }
                } else {
                    // Non-HTTP errors, including those thrown inside the flatMaps, are handled as
                    // plain exceptions.
                    onException(e)
                }

            }

            override fun onException(throwable: Throwable?) {
                super.onException(throwable)
                // Uses isIntegrationBalanceCheck to pick the case: a match shows pay result 2, and
                // anything else shows the error message or the default text.
                if (isIntegrationBalanceCheck(throwable)) {
                    mRootView.showPayResult(2)
                } else {
                    mRootView.showGoodsBuyLimitPop(if (throwable?.message == null) "数据处理异常，请稍后再试！" else throwable?.message)  //数据处理异常
                }

                mRootView.updatePayButtonState()
            }
        }
    }

    // Receives results posted under this tag. Code 0 maps to result 0 and -2 to result 1, any
    // other code only dismisses the snackbar, and the button is reset in every case.
    @Subscriber(tag = "event_wx_pay_result")
    fun wxPayResult(wxPayResult: WXPayResult) {
        if (wxPayResult.code == 0) {
            mRootView.showPayResult(0)
        } else if (wxPayResult.code == -2) {
            // 1: cancelled by the user
            mRootView.showPayResult(1)
        } else {
            mRootView.dismissSnackBar()
        }

        mRootView.updatePayButtonState()
    }

    // The whole address list is passed to the view, which chooses the default address.
    override fun getAddress() {
        addSubscription(getUserInfoRepository().getGoodsAddress().subscribe(object : BaseSubscribeForV2<List<GoodsAddressBean>>() {
            override fun onSuccess(data: List<GoodsAddressBean>) {
                mRootView.updateDefaultAddress(data)
            }
        }))
    }
}
