/*
 * Drives the order confirmation screen for a shop goods item: it reads the goods and a
 * buy-at-original-price flag from its arguments, shows the goods, options, quantity, delivery
 * address and payment type, and recomputes the totals whenever the quantity changes. In regular
 * mode, part of the cost is covered by the user's score. The deducted amount is kept in mPayScore,
 * and that amount decides whether a cash payment type is needed. The confirm button is enabled
 * only when an address, an option (if the goods has any) and, where needed, a payment type are
 * set. Pressing it disables the button and hands everything to the presenter's goPay. The
 * presenter reports back through updateDefaultAddress, updatePayButtonState and the popup methods.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.jakewharton.rxbinding.widget.RxTextView
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.baseproject.widget.popwindow.PayResultPopwindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsFragment
import com.evratix.thinksnsplus.modules.wallet.coins.MineCoinsActivity
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean
import com.evratix.thinksnsplus.widget.popwindow.PayReadingPopWindow
import kotlinx.android.synthetic.main.fragment_goods_order.*
import java.util.ArrayList
import java.util.Arrays
import java.util.concurrent.TimeUnit

/**
 * Acts as the View of GoodsOrderContract and as the option adapter's listener, so address, option,
 * quantity and payment changes all converge on updateSureButtonState.
 */
class GoodsOrderFragment : TSFragment<GoodsOrderContract.Presenter>(), GoodsOrderContract.View, ChoosePayOptionsAdapter.OnItemChoosedListener {

    /**
     * Set only in initView from the BUNDLE_DATA argument, so the fragment must be created through
     * newInstance with a bundle that holds it, or the first read in initView fails.
     */
    private lateinit var mGoodsBean: GoodsBean
    /**
     * 选择了多少个商品
     */
    private var mChooseNum: Int = 1
    /**
     * 选中的收货地址
     */
    private var mGoodsAddressBean: GoodsAddressBean?=null

    /* 支付结果弹窗 */
    private var mPayResultPopwindow: PayResultPopwindow?=null
    //购买限制提示弹窗
    private var mLimitTipPopupWindow: ActionPopupWindow?= null
    //购买须知弹窗
    private var mPayReadingPopWindow: PayReadingPopWindow?= null
    // 支付方式
    private var mPayType: String?=null
    /*** 积分名称 */
    private var mGoldName: String?=null
    // 选中的商品项
    private var mCommodityOption: String?=null
    private var mGoodsPayOptionsAdapter: ChoosePayOptionsAdapter?=null
    private var mIsBuyOrigin: Boolean = false// 是否采购原价，默认为否
    /**
     * 本次抵扣的积分
     */
    private var mPayScore: Int?= null

    /**
     * These overrides configure the base fragment: it receives event bus events, and the layout's
     * own rl_toolbar_container replaces the base toolbar under a transparent status bar.
     */
    protected override fun useEventBus(): Boolean {
        return true
    }

    protected override fun showToolBarDivider(): Boolean {
        return false
    }

    protected override fun setUseSatusbar(): Boolean {
        return true
    }

    protected override fun showToolbar(): Boolean {
        return false
    }

    protected override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_order
    }

    protected override fun setStatusbarGrey(): Boolean {
        return true
    }

    /**
     * Exposed through the View contract so the presenter can ask which pricing mode the order
     * uses.
     */
    public override fun checkIsBuyOrigin(): Boolean {
        return mIsBuyOrigin
    }

    /**
     * Arguments are read first because every later step reads mGoodsBean. A minimum quantity of 0
     * means no minimum, so the count starts at 1; a minimum of 3 starts it at 3.
     */
    protected override fun initView(rootView: View) {
        if (arguments != null) {
            mGoodsBean = arguments!!.getParcelable(BUNDLE_DATA)
            mIsBuyOrigin = arguments!!.getBoolean(BUNDLE_IS_ORGIN, false)
        }
        mChooseNum = if (mGoodsBean.order_min_qty == 0) 1 else mGoodsBean.order_min_qty
        setStatusPlaceholderViewBackgroundColor(android.R.color.transparent)
        mIvRefresh = mRootView.findViewById(R.id.iv_refresh) as ImageView
        tv_toolbar_center.setTextColor(ContextCompat.getColor(mActivity, R.color.black))
        // The score currency name fills in the score texts and the result popups later on.
        mGoldName = mPresenter.goldName
        tv_toolbar_center.text = getString(R.string.sure_order)
        tv_toolbar_left
                .setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back), null, null, null)
        ck_wxpay.text = getString(R.string.choose_pay_style_formart, getString(R.string.wxpay))
        ck_alipay.text = getString(R.string.choose_pay_style_formart, getString(R.string.alipay))
    }

    /**
     * 设置标题栏和状态栏高度保持一致
     */
    private fun setStatusBarPadding() {
        // setUseSatusbar returns true here, so the toolbar container is always pushed down by the
        // status bar height; the cast expects its layout params to be Toolbar.LayoutParams.
        if (setUseSatusbar()) {
            (rl_toolbar_container.layoutParams as Toolbar.LayoutParams).topMargin = DeviceUtils.getStatuBarHeight(mActivity)
        }
    }

    /**
     * The system config must be stored before configPayTypes reads its currency and wallet
     * settings, and bindEvents must run before the price UI can react to quantity edits.
     */
    protected override fun initData() {
        setStatusBarPadding()
        mSystemConfigBean = mPresenter.systemConfigBean
        // 添加事件监听
        bindEvents()
        // 设置输入框的样式
        et_mark_content.setConteBackgroundRes(R.drawable.shape_bg_box_radus_small_gray)
        val padding = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
        et_mark_content.etContent.setPadding(padding, padding, padding, padding)
        // 禁止OverScroller底部的效果
        overscroll.setBottomOverScrollEnable(false)
        // mPayScore may still be null here; updatePriceUI calls configPayTypes again once the
        // score deduction is known.
        configPayTypes()

        // 请求默认地址
        mPresenter.getAddress()
        // 初始化商品信息
        initGoodsInfo()
    }


    /**
     * Shows the payment row only when cash is due. It picks a default type only if none is chosen
     * yet, so a user's choice survives repeated calls from updatePriceUI.
     */
    private fun configPayTypes() {
        if (isNeedPayType()) {
            ll_pay_type_container.visibility = View.VISIBLE

            val chooseDataBeanList = ArrayList<ChooseDataBean>()
            val currency = mSystemConfigBean.getCurrency()
            val settings = currency.getSettings()
            var rechargeoptions = settings.rechargeoptions
            if (!TextUtils.isEmpty(rechargeoptions)) {
                val rechargeStrs = rechargeoptions.split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                for (rechargeoption in rechargeStrs) {
                    if (TextUtils.isEmpty(rechargeoption)) {
                        continue
                    }
                    // 忽略无法解析的充值选项
                    try {
                        val chooseDataBean = ChooseDataBean()
                        chooseDataBean.setText(getString(R.string.money_format, PayConfig.realCurrencyFen2Yuan(rechargeoption.toDouble())))
                        chooseDataBeanList.add(chooseDataBean)
                    } catch (e: Throwable) {

                    }

                }
            }

            val payTypes = ArrayList<String>()
            val wallet = mSystemConfigBean.getWallet()
            val recharge = wallet.getRecharge()

            // The wallet's recharge types decide which rows are offered: "wechat" or "wx" shows
            // the WeChat row and "alipay" shows the Alipay row.
            var datas = recharge.getTypes()
            if (datas != null) {
                payTypes.addAll(Arrays.asList(*datas))
            }

            if (payTypes.contains("wechat") || payTypes.contains("wx")) {
                ll_wxpay.visibility = View.VISIBLE
            } else {
                ll_wxpay.visibility = View.GONE
            }

            if (payTypes.contains("alipay")) {
                ll_alipay.visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the Alipay row's space in the layout, whereas the WeChat row is
                // removed with GONE.
                ll_alipay.visibility = View.INVISIBLE
            }

            // The stored preference is applied only if it is one of the configured types and
            // selectPayType recognises it; otherwise WeChat is selected when available, and if
            // neither applies mPayType stays null and the button stays disabled.
            if (mPayType == null) {
                val recharge_integration_way = SharePreferenceUtils.getString(mActivity, "recharge_integration_way")

                if (!TextUtils.isEmpty(recharge_integration_way) && payTypes.contains(recharge_integration_way)) {
                    selectPayType(recharge_integration_way)
                } else if (payTypes.contains("wechat") || payTypes.contains("wx")) {
                    selectPayType("wx")
                }
            }
        } else {
            ll_pay_type_container.visibility = View.GONE
            // Clearing the type means goPay receives null when nothing has to be paid in cash.
            mPayType = null
        }
    }

    /**
     * 初始化商品信息，名称、图片等
     */
    private fun initGoodsInfo() {
        // When the goods has options, the adapter starts with index 0 selected and
        // mCommodityOption is set to the same first entry, so the button check is satisfied
        // without a tap.
        if (mGoodsBean.options != null && mGoodsBean.options!!.isNotEmpty()) {// 说明有选项
            rv_goods_options.visibility = View.VISIBLE
            v_line_center.visibility = View.VISIBLE
            mGoodsPayOptionsAdapter = ChoosePayOptionsAdapter(context!!, mGoodsBean.options!!, 0)
            rv_goods_options.setAdapter(mGoodsPayOptionsAdapter)
            mGoodsPayOptionsAdapter!!.setOnItemChoosedListener(this)
            mCommodityOption = mGoodsBean.options!![0]
            updateSureButtonState()
        } else {
            rv_goods_options.visibility = View.GONE
            v_line_center.visibility = View.GONE
        }
        // A null anywhere in the photo chain, or no photo at all, is logged and the image is left
        // unloaded.
        try {
            // The image URL is read through photos[0].image.url, and the surrounding catches cover
            // both a null link and an empty photo list.
            ImageUtils.loadImageDefault(iv_goods_pic, mGoodsBean.photos[0].image.url)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: IndexOutOfBoundsException) {
            e.printStackTrace()
        }

        tv_goods_name.text = mGoodsBean.title
        //  限购提示
        if (mGoodsBean.buy_limit_days <= 0) {
            return
        }
        tv_goods_name.setSingleLine(true)
        tv_goods_name.ellipsize = TextUtils.TruncateAt.END
        tv_goods_limit_tip.visibility = View.VISIBLE
        tv_goods_limit_tip.text =
                SendGoodsFragment.getGoodsLimitTipStr(context!!, mGoodsBean.order_min_qty,  mGoodsBean.buy_limit_days, mGoodsBean.buy_limit_qty)

    }

    /**
     * Replaces the chosen option with the tapped entry and re-evaluates the confirm button.
     */
    override fun onItemChoosed(positon: Int, data: String) {
        mCommodityOption = data
        updateSureButtonState()
    }

    /**
     * 是否需要选择支付方式
     * 商品实际支付价格
     *      采购原价：原价
     *      优惠价：积分+金额
     */
    private fun isNeedPayType(): Boolean {
        // At the original price, only a positive market_price needs cash. In regular mode, cash is
        // needed when there is a cash price or when the deducted score is below score × quantity.
        // For example, price 0, score 100 and quantity 2 with mPayScore 150 gives 150 < 200, so a
        // type is required; with mPayScore 200 none is.
        return if (checkIsBuyOrigin()) {
            mGoodsBean.market_price > 0
        } else {
            // 有价格，或抵扣的积分不足以支付商品所需积分
            mGoodsBean.price > 0 || (mPayScore != null && mPayScore!! < mGoodsBean.score * mChooseNum)
        }
    }

    /**
    获取默认地址回调
     */
    public override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        // Picks the first address flagged as default and falls back to the first entry. For [A,
        // B(default)] it shows B, for [A, B] it shows A, and an empty list only reveals the "add
        // address" prompt.
        if(goodsAddressBeans.isNotEmpty()) {
            var defaultAddress: GoodsAddressBean?=null
            for (address in goodsAddressBeans) {
                if (address.isIs_default) {
                    defaultAddress = address
                    break
                }
            }
            updateAddressUI(defaultAddress ?: goodsAddressBeans[0])

        } else{
            tv_add_address.visibility = View.VISIBLE
        }
    }

    /**
     * 更新地址状态
     *
     * @param defaultAddress
     */
    private fun updateAddressUI(defaultAddress: GoodsAddressBean) {
        // Stores the address that goPay will receive. City, county and detail are concatenated
        // without separators, and a null city or county is skipped.
        mGoodsAddressBean = defaultAddress
        iv_addres.visibility = View.VISIBLE
        iv_phone.visibility = View.VISIBLE
        iv_arrow.visibility = View.VISIBLE
        tv_name.visibility = View.VISIBLE
        tv_address.visibility = View.VISIBLE
        tv_add_address.visibility = View.GONE
        tv_name.text = defaultAddress.name + "  " + defaultAddress.phone
        var address = StringBuilder()
        if (defaultAddress.city != null) {
            address.append(defaultAddress.city)
        }
        if (defaultAddress.county != null) {
            address.append(defaultAddress.county)
        }
        address.append(defaultAddress.detail)
        tv_address.text = address.toString().trim()
        // A valid address is one of the three button conditions, so the button is re-checked here.
        updateSureButtonState()
    }

    /**
     * Every click stream uses throttleFirst, so only the first tap in each window (1 s, or 500 ms
     * for the quantity buttons) is acted on.
     */
    private fun bindEvents() {
        RxView.clicks(tv_toolbar_left)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { mActivity.finish() }

        RxView.clicks(bt_sure).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // 防止多次点击
            bt_sure.isEnabled = false
            // mGoodsAddressBean!! relies on the button being enabled only while an address is set.
            // An empty remark is sent as null.
            mPresenter.goPay(mPayType, mGoodsBean, mChooseNum, mGoodsAddressBean!!,
                    et_mark_content.inputContent.let { if("".equals(it.orEmpty())) null else et_mark_content.inputContent },
                    mCommodityOption,
                    checkIsBuyOrigin(),
                    mPayScore
            )
        }

        RxView.clicks(ll_wxpay).throttleFirst(1, TimeUnit.SECONDS).subscribe { selectWxPayType() }

        RxView.clicks(ll_alipay).throttleFirst(1, TimeUnit.SECONDS).subscribe { selectAliPayType() }

        // In regular mode the field is prefilled with the starting quantity here, before the text
        // watcher is subscribed below.
        if(!checkIsBuyOrigin()) {
            tv_goods_num.setText(mChooseNum.toString())
        }

        tv_goods_num.setSelection(tv_goods_num.text.length)

        RxView.clicks(tv_add_address)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { goAddAddress() }
        RxView.clicks(iv_arrow)
                .throttleFirst(1, TimeUnit.SECONDS).subscribe { goChooseAddress() }
        RxView.clicks(rl_address).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // The add prompt is visible only while no address is set, so the same row either adds
            // an address or opens the address list.
            if (tv_add_address.visibility == View.VISIBLE) {
                goAddAddress()
            } else {
                goChooseAddress()
            }
        }
        // 增加商品数量
        RxView.clicks(iv_goods_num_add)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    // No upper bound is enforced here. At 999 a tap sets 1000 and writes "1000",
                    // and the text watcher then rewrites the field to "999", which sets the count
                    // back to 999.
                    mChooseNum++
                    tv_goods_num.setText(mChooseNum.toString())
                    tv_goods_num.setSelection(mChooseNum.toString().length)

                }
        // 减少商品数量
        RxView.clicks(iv_goods_num_reduce)
                .throttleFirst(500, TimeUnit.MILLISECONDS).subscribe {
                    // The count never drops below 1, whatever the goods' order_min_qty is.
                    mChooseNum--
                    if (mChooseNum <= 1) {
                        mChooseNum = 1
                    }
                    tv_goods_num.setText(mChooseNum.toString())
                    tv_goods_num.setSelection(mChooseNum.toString().length)
                }

        // Each edit of the quantity field is parsed back into mChooseNum, and this is the only
        // place that triggers updatePriceUI for quantity changes.
        RxTextView.afterTextChangeEvents(tv_goods_num)
                .subscribe { textViewAfterTextChangeEvent ->
                    if (textViewAfterTextChangeEvent.editable() != null && textViewAfterTextChangeEvent.editable().toString().isNotEmpty()) {
                        // 避免以0开头
                        val charSequence = textViewAfterTextChangeEvent.editable().toString()
                        // A leading zero is stripped and the shorter text comes back through this
                        // watcher, e.g. "05" becomes "5". A lone "0" is not stripped; it is parsed
                        // as 0 and priced.
                        if (charSequence.startsWith("0") && charSequence.length > 1) {
                            val edit = charSequence.substring(1, charSequence.length)
                            tv_goods_num.setText(edit)
                            tv_goods_num.setSelection(edit.length)
                        } else {
                            // Values above 999 are not priced directly: the field is rewritten to
                            // "999", and the next watcher pass parses it and updates the prices.
                            mChooseNum = Integer.parseInt(charSequence)
                            if (mChooseNum > 999) {
                                tv_goods_num.setText(999.toString())
                                tv_goods_num.setSelection(999.toString().length)
                            } else {
                                updatePriceUI()
                            }
                        }
                    } else {
                        // An emptied field is reset to "1", which passes through the watcher again
                        // and sets the count to 1.
                        tv_goods_num.setText(1.toString())
                    }
                }
    }

    /**
     * 更新部分金额信息
     */
    private fun updatePriceUI() {
        // 数量为1时减号显示为不可用
        iv_goods_num_reduce.setImageResource(if (mChooseNum > 1) R.mipmap.ico_mall_subtract else R.mipmap.ico_reduce_disable)
        // 采购原价，和一般购买不同点在于，没有商品积分、不可用积分之类的东西
        if (checkIsBuyOrigin()) {
            // Original-price mode ignores score entirely: only market_price × quantity is shown
            // and charged, and delivery is shown as 0.
            tv_score_max_title.visibility = View.GONE
            tv_score_max.visibility = View.GONE
            tv_score_useful.visibility = View.GONE
            tv_score_useful_title.visibility = View.GONE
            tv_goods_price.text = getString(R.string.goods_caculate_price_str,
                    ShopUtils.convertPriceToStr(context, mGoodsBean.market_price),
                    mChooseNum,
                    ShopUtils.convertPriceToStr(context, mGoodsBean.market_price * mChooseNum.toLong()))
            tv_goods_express.text = String.format(getString(R.string.goods_price_str), "0")// 快递费目前为0
            // 积分不显示
            tv_final_add.visibility = View.GONE
            tv_final_score.visibility = View.GONE
            tv_final_price.text = getString(R.string.goods_price_str,
                    ShopUtils.convertPriceToStr(context, (0 + mChooseNum.toLong() * mGoodsBean.market_price)))
        } else {
            // 计算价格优惠
            val sum = AppApplication.getmCurrentLoginAuth().user.currency.sum// 用户拥有的积分
            // The full price counts the score converted to cash on top of the cash price,
            // multiplied by quantity.
            val price = (mGoodsBean.price + mPresenter.currency2Fen(mGoodsBean.score * 1.0)) * mChooseNum // 商品总价（积分按金额折算）
            var discountScore = (mGoodsBean.score * mChooseNum).toLong() // 商品积分优惠
            var discountPrice = price
            // The deduction is the smaller of the user's balance and score × quantity. With score
            // 50, quantity 2 and balance 80, the deduction is 80 and its cash value is subtracted;
            // with balance 200 it is 100. A balance equal to the requirement takes the else
            // branch, which gives the same count.
            if (sum > discountScore) {
                discountPrice -= mPresenter.currency2Fen(discountScore * 1.0)
            } else {
                discountScore = sum.toLong()
                discountPrice -= mPresenter.currency2Fen(sum)

            }
            // The deducted score is kept for isNeedPayType and is sent as the score amount in
            // goPay.
            mPayScore = discountScore.toInt()

            tv_goods_express.text = String.format(getString(R.string.goods_price_str), "0")// 快递费目前为0
            tv_final_price.text = getString(R.string.goods_price_str, ShopUtils.convertPriceToStr(context, discountPrice)) // 折扣后价格
            tv_final_score.text = "$discountScore$mGoldName"

            tv_goods_price.text = getString(R.string.goods_caculate_price_str,
                    ShopUtils.convertPriceToStr(context, mGoodsBean.market_price),
                    mChooseNum,
                    ShopUtils.convertPriceToStr(context, mGoodsBean.market_price * mChooseNum.toLong()))
            tv_score_max.text = getString(R.string.goods_caculate_price_str,
                    ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(mGoodsBean.score.toDouble())),
                    mChooseNum,
                    ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(mGoodsBean.score * mChooseNum.toLong())))
            // Shows the cash value of the deducted score and the balance that would remain, sum
            // minus the deduction.
            tv_score_useful.text = getString(R.string.goods_caculate_score_str,
                    ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(discountScore * 1.0)),
                    sum - discountScore, mGoldName)
        }
        // Whether a payment type is needed depends on the quantity and deduction just computed, so
        // the payment row and the button are re-evaluated after every price change.
        configPayTypes()
        updateSureButtonState()
    }

    /**
     * Enables confirm only when a payment type is either unnecessary or chosen, an address is set,
     * and an option is chosen if the goods has options. Whenever the payment condition holds,
     * mPayType is saved under "recharge_integration_way", and it may be null when no payment is
     * due.
     */
    private fun updateSureButtonState() {
        val needPayType = !isNeedPayType() || mPayType != null
        val needAddress = mGoodsAddressBean != null
        val needGoodsOptions = mGoodsBean.options == null || mGoodsBean.options!!.isEmpty() || !mCommodityOption.isNullOrEmpty()
        if (needPayType) {
            SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", mPayType)
        }
        bt_sure.isEnabled =
                needPayType && needAddress && needGoodsOptions
    }

    /**
     * Entry point for the presenter to re-enable the button after a goPay attempt.
     */
    public override fun updatePayButtonState() {
        updateSureButtonState()
    }

    /**
     * 选择了微信支付方式
     */
    private fun selectWxPayType() {
        // "WechatOrder" is the value passed to goPay, not one of the config names that
        // selectPayType matches.
        mPayType = "WechatOrder"
        rb_select_wxpay.isChecked = true
        rb_select_alipay.isChecked = false
        ck_wxpay.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        ck_alipay.setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        updateSureButtonState()
    }

    /**
     * 选择了支付宝支付方式
     */
    private fun selectAliPayType() {
        // "AlipayOrder" is likewise the value passed to goPay for Alipay.
        mPayType = "AlipayOrder"
        rb_select_wxpay.isChecked = false
        rb_select_alipay.isChecked = true
        ck_alipay.setTextColor(ContextCompat.getColor(context!!, R.color.important_for_content))
        ck_wxpay.setTextColor(ContextCompat.getColor(context!!, R.color.colorW3))
        updateSureButtonState()
    }

    /**
     * 选择支付方式
     *
     * @param type
     */
    private fun selectPayType(type: String?) {
        // Maps config type names to a selection; any other value leaves the current choice
        // unchanged.
        if ("alipay" == type) {
            selectAliPayType()
        } else if ("wechat" == type || "wx" == type) {
            selectWxPayType()
        }
    }

    /**
     * 跳转添加地址页面
     */
    private fun goAddAddress() {
        val addressListIntent = Intent(mActivity, AddGoodsAddressActivity::class.java)
        // Request code 1008 is matched in onActivityResult together with 1010.
        startActivityForResult(addressListIntent, 1008)
    }

    /**
     * 跳转到选择地址页面
     */
    private fun goChooseAddress() {
        val addressListIntent = Intent(mActivity, GoodsAddressListActivity::class.java)
        val bundle = Bundle()
        // The current address, if any, is passed along, and the chosen one comes back under the
        // same "bundle_goods_address" key.
        bundle.putBoolean("bundle_is_look", true)
        if (mGoodsAddressBean != null) {
            bundle.putParcelable("bundle_goods_address", mGoodsAddressBean)
        }
        addressListIntent.putExtras(bundle)
        startActivityForResult(addressListIntent, 1010)
    }

    public override fun getCurrentActivity(): Activity {
        return mActivity
    }


    /**
     * 显示支付结果弹窗
     */
    public override fun showPayResultPop(payTag: Int, errorTipStr: String?) {
        // Refreshing the prices first recomputes mPayScore and runs the button check again, which
        // re-enables the confirm button disabled on submit. Each tag selects its icon, texts and
        // button targets; PAY_TAG_FAIL and any unknown tag use the failure branch, and only
        // success sets a tip color.
        dismissSnackBar()
        updatePriceUI()
        var payResulId: Int = 0
        var toLeft: String
        var toRight: String
        var resultTip: String
        var imageTipColor: Int = 0
        when (payTag) {
            PAY_TAG_SUCCESS -> {
                payResulId = R.mipmap.img_pay_succeed
                // 跳转兑换中心
                toLeft = getString(R.string.go_exchange)
                toRight = getString(R.string.back_to_home)
                resultTip = getString(R.string.pay_success)
                imageTipColor = R.color.pay_result_success_color
            }
            PAY_TAG_GOLD_NOT_ENOUGH -> {
                payResulId = R.mipmap.img_pay_insufficient
                // 跳转充值页
                toLeft = getString(R.string.do_task_get_gold, mGoldName)
                toRight = getString(R.string.go_recharge)
                resultTip = getString(R.string.insufficient_balance_format, mGoldName)
            }
            else -> {
                payResulId = R.mipmap.img_pay_failure
                // 跳转兑换中心
                toLeft = getString(R.string.go_exchange)
                toRight = getString(R.string.back_to_home)
                resultTip = getString(R.string.pay_fail)
            }
        }

        mPayResultPopwindow = PayResultPopwindow.builder().with(mActivity).isFocus(false).imageRes(payResulId).oneText(toLeft).twoText(toRight)
                .errorTip(errorTipStr).imageTip(resultTip).imageTipColor(imageTipColor).isOutsideTouch(false).backgroundAlpha(1f)
                .onOneClickLisenter {
                    // With too little score, the left button opens the coins page; otherwise it
                    // dismisses the popup and re-checks the confirm button. The popup is dismissed
                    // in every case.
                    when (payTag) {
                        PAY_TAG_GOLD_NOT_ENOUGH -> startActivity(Intent(mActivity, MineCoinsActivity::class.java))
                        else -> {
                            mPayResultPopwindow!!.dismiss()
                            updatePayButtonState()
                        }
                    }
                    mPayResultPopwindow!!.dismiss()
                }.onTwoClickLisenter {
                    // With too little score, the right button opens score recharge; otherwise it
                    // returns to the home screen.
                    when (payTag) {
                        PAY_TAG_GOLD_NOT_ENOUGH -> startActivity(Intent(mActivity, IntegrationRechargeActivity::class.java))
                        else -> {
                            mPayResultPopwindow!!.dismiss()
                            startActivity(Intent(mActivity, HomeActivity::class.java))
                        }
                    }
                    mPayResultPopwindow!!.dismiss()
                }.build()

        mPayResultPopwindow!!.show()
    }

    /**
     * 购买限制提示
     */
    public override fun showGoodsBuyLimitPop(tipStr: String) {
        // Rebuilds the popup on every call, and its single button hides it.
        mLimitTipPopupWindow = ActionPopupWindow.builder()
                .desStr(tipStr)
                .bottomStr(getString(R.string.get_it))
                .isOutsideTouch(true)
                .isFocus(true)
                .with(activity)
                .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                    override fun onItemClicked() {
                        mLimitTipPopupWindow!!.hide()
                    }
                })
                .build()
        mLimitTipPopupWindow!!.show()
    }

    /**
     * 显示购买须知弹窗
     */
    public override fun showBuyingReadingPop(des: String, l: PayReadingPopWindow.CenterPopWindowItemClickListener) {
        // The caller's listener handles the popup's action, so the decision to go on with payment
        // stays with whoever requested it.
        mPayReadingPopWindow = PayReadingPopWindow
                .builder()
                .isFocus(false)
                .desStr(des)
                .isOutsideTouch(false)
                .with(activity)
                .buildCenterPopWindowItem1ClickListener(l)
                .build()
        mPayReadingPopWindow!!.show()
    }

    /**
     * The popups are dismissed before the view is destroyed so that no window stays attached to
     * the departing activity.
     */
    override fun onDestroyView() {
        dismissPop(mPayResultPopwindow)
        dismissPop(mLimitTipPopupWindow)
        dismissPop(mPayReadingPopWindow)
        super.onDestroyView()
    }

    /**
     * Back closes the first showing popup in the order result, limit, then reading; only when none
     * is open does it finish the activity.
     */
    override fun onBackPressed() {
        if (mPayResultPopwindow?.isShowing == true) {
            dismissPop(mPayResultPopwindow)
            return
        }
        if ( mLimitTipPopupWindow?.isShowing == true) {
            dismissPop(mLimitTipPopupWindow)
            return
        }
        if ( mPayReadingPopWindow?.isShowing == true) {
            dismissPop(mPayReadingPopWindow)
            return
        }
        mActivity.finish()
    }

    /**
     * 更新地址状态
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled screens and results without a "bundle_goods_address" extra leave the current
        // address unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return
        }
        if (data != null && data.extras != null) {
            val bundle = data.extras
            val chooseAddress = bundle!!.getParcelable<GoodsAddressBean>("bundle_goods_address")
            if (chooseAddress == null) {
                return
            }
            // 1010：选择地址，1008：添加地址
            when (requestCode) {
                // Both the address list (1010) and the add screen (1008) return the address in the
                // same way, so they share one update.
                1010, 1008 -> updateAddressUI(chooseAddress)
            }
        }
    }

    /**
     * The pay tags are the values accepted by showPayResultPop, and the bundle keys are read in
     * initView.
     */
    companion object {

        const val PAY_TAG_SUCCESS = 0// 支付成功tag
        const val PAY_TAG_FAIL = 1// 支付失败tag

        // 积分不够
        const val PAY_TAG_GOLD_NOT_ENOUGH = 2
        const val BUNDLE_DATA = "goods_data"
        const val BUNDLE_IS_ORGIN = "is_origin"

        /**
         * The bundle should hold a GoodsBean under BUNDLE_DATA; BUNDLE_IS_ORGIN is optional and
         * defaults to false.
         */
        fun newInstance(bundle: Bundle?): GoodsOrderFragment {
            val goodsOrderFragment = GoodsOrderFragment()
            goodsOrderFragment.arguments = bundle
            return goodsOrderFragment
        }
    }

}
