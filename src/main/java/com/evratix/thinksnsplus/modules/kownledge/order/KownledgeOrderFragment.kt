/*
 * Shows the order confirmation screen for buying a knowledge item. It works out how much of the
 * user's currency balance is deducted and how much money remains to pay, then hands the order to
 * the presenter. initView reads the item from the arguments, and initData wires the click
 * handlers, asks the presenter for addresses and computes prices through updatePayMoneyAndScore.
 * That price step sets mPayScore, which isNeedPayType reads to decide whether the payment-method
 * block is shown and whether configSureButton may enable the buy button without a chosen method.
 * Addresses come back from two request codes in onActivityResult, and results are shown through
 * showPayResultPop.
 */
package com.evratix.thinksnsplus.modules.kownledge.order

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.Toolbar
import android.text.TextUtils
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding.view.RxView
import com.wcy.overscroll.OverScrollLayout
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.PayConfig
import com.evratix.baseproject.widget.imageview.FilterImageView
import com.evratix.baseproject.widget.popwindow.PayResultPopwindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.UIUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsAddressBean
import com.evratix.thinksnsplus.modules.home.HomeActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.add.AddGoodsAddressActivity
import com.evratix.thinksnsplus.modules.shop.goods.address.list.GoodsAddressListActivity
import com.evratix.thinksnsplus.utils.ImageUtils
import com.evratix.thinksnsplus.utils.ShopUtils
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean
import org.simple.eventbus.EventBus
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class KownledgeOrderFragment : TSFragment<KownledgeOrderContract.Presenter>(), KownledgeOrderContract.View {

    /**
     * Result tags read by showPayResultPop; any tag other than success or insufficient balance is
     * shown as a failure.
     */
    companion object {
        /**
         * 支付成功
         */
        const val PAY_TAG_SUCCESS = 0

        /**
         * 支付失败
         */
        const val PAY_TAG_FAIL = 1

        /**
         * 积分不足
         */
        const val PAY_TAG_GOLD_NOT_ENOUGH = 2

        /**
         * Argument key for the Parcelable item that initView reads; it must be present before
         * initData touches mKownledgeBean.
         */
        const val BUNDLE_DATA = "kownledge_data"
        /**
         * 跳转购买时是否是原创
         */
        const val BUNDLE_IS_ORGIN = "is_origin"

        /**
         * Attaches the given bundle as the arguments unchanged, so the caller must put the item
         * under BUNDLE_DATA.
         */
        fun newInstance(bundle: Bundle?): KownledgeOrderFragment {
            val formatListFragment = KownledgeOrderFragment()
            formatListFragment.arguments = bundle
            return formatListFragment
        }
    }


    /**
     * Set only in initView from the arguments; being lateinit, any read before that assignment
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var mKownledgeBean: KownledgeBean
    /**
     * 地址
     */
    private var mGoodsAddressBean: GoodsAddressBean? = null

    /**
     * Kept so the popup's own button handlers can dismiss it and onDestroyView can close it.
     */
    private var mPayResultPopwindow: PayResultPopwindow? = null

    /**
     * 选择的支付类型
     */
    private var mPayType: String? = null

    /**
     * Currency display name fetched once in initView and used in the insufficient-balance popup
     * texts.
     */
    private var mGoldName: String? = null

    /**
     * Currency amount deducted from the balance for this order; null until updatePayMoneyAndScore
     * first runs, then the smaller of the item's score and the user's balance, truncated to Int.
     */
    private var mPayScore: Int? = null

    override fun useEventBus(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    /**
     * Whether the user has any saved address; decides whether a tap on the address area opens the
     * address list or the add-address screen.
     */
    private var hasAddress: Boolean = false

    override fun setUseSatusbar(): Boolean {
        return true
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_kownledge_order
    }

    override fun setStatusbarGrey(): Boolean {
        return true
    }

    override fun initView(rootView: View) {

        if (arguments != null) {
            mKownledgeBean = arguments!!.getParcelable(BUNDLE_DATA)
        }
        setStatusPlaceholderViewBackgroundColor(android.R.color.transparent)
        // 重试按钮
        this.mIvRefresh = mRootView.findViewById<View>(R.id.iv_refresh) as ImageView
        requireView().findViewById<TextView>(R.id.tv_toolbar_center).setTextColor(ContextCompat.getColor(mActivity, R.color.important_for_content))
        mGoldName = mPresenter.getGoldName()
        requireView().findViewById<TextView>(R.id.tv_toolbar_center).text = getString(R.string.sure_order)
        requireView().findViewById<TextView>(R.id.tv_toolbar_left).setCompoundDrawables(UIUtils.getCompoundDrawables(context, R.mipmap.topbar_back), null, null, null)
        requireView().findViewById<TextView>(R.id.ck_wxpay).text = getString(R.string.choose_pay_style_formart, getString(R.string.wxpay))
        requireView().findViewById<TextView>(R.id.ck_alipay).text = getString(R.string.choose_pay_style_formart, getString(R.string.alipay))
        requireView().findViewById<TextView>(R.id.bt_sure).text = getString(R.string.kown_buy_now)
    }

    private fun initToolBar() {
        if (setUseSatusbar()) {
            // The cast requires the container's layout params to be Toolbar.LayoutParams; the top
            // margin shifts the bar down by the status bar height because setUseSatusbar returns
            // true.
            val mLayoutParams: Toolbar.LayoutParams = requireView().findViewById<RelativeLayout>(R.id.rl_toolbar_container).layoutParams as Toolbar.LayoutParams
            mLayoutParams.topMargin = DeviceUtils.getStatuBarHeight(mActivity)
        }
    }

    override fun initData() {
        initToolBar()
        // Must be loaded before displayOrHidePayStyle reads the currency and wallet settings
        // below.
        mSystemConfigBean = mPresenter.getSystemConfigBean()
        initListener()
        requireView().findViewById<UserInfoInroduceInputView>(R.id.et_mark_content).setConteBackgroundRes(R.drawable.shape_bg_box_radus_small_gray)
        val padding = resources.getDimensionPixelOffset(R.dimen.spacing_normal)
        requireView().findViewById<UserInfoInroduceInputView>(R.id.et_mark_content).etContent.setPadding(padding, padding, padding, padding)
        requireView().findViewById<OverScrollLayout>(R.id.overscroll).setBottomOverScrollEnable(false)

        // This first call runs while mPayScore is still null, so a free item hides the pay block
        // here; updateGoodsUI below calls it again once the deduction is known.
        displayOrHidePayStyle()

        // Requests the user's addresses from the presenter; updateDefaultAddress is the view
        // callback that takes an address list.
        mPresenter.getAddress()
        updateGoodsUI()
    }

    private fun displayOrHidePayStyle() {
        // Runs on every price update, so the block can appear or disappear as mPayScore changes.
        if (isNeedPayType()) {
            requireView().findViewById<LinearLayout>(R.id.ll_pay_type_container).visibility = View.VISIBLE
            /**
             * 充值选项初始化
             */

            if (!TextUtils.isEmpty(mSystemConfigBean.currency.settings.rechargeoptions)) {
                val mChooseDataList = ArrayList<ChooseDataBean>()
                val rechargeoptions = mSystemConfigBean.currency.settings.rechargeoptions
                val arrayList = ArrayList<String>()
                // Trailing empty pieces are dropped by dropLastWhile and inner ones by the check
                // below, so "100,,200," yields 100 and 200.
                for (item in rechargeoptions.split(Regex(",")).dropLastWhile { it.isEmpty() }.toTypedArray()) {
                    if (!TextUtils.isEmpty(item)) {
                        arrayList.add(item)
                    }
                }
                for (item in arrayList) {
                    try {
                        val bean = ChooseDataBean()
                        bean.text = getString(R.string.money_format, PayConfig.realCurrencyFen2Yuan(item.toDouble()))
                        mChooseDataList.add(bean)
                    } catch (ignored: Throwable) {
                    }

                }
            }

            /**
             * 支付方式初始化
             */
            val payTypes = ArrayList<String>()
            // With no configured types both method rows are hidden and no method is preselected.
            if (mSystemConfigBean.wallet.recharge.types != null) {
                payTypes.addAll(mSystemConfigBean.wallet.recharge.types)
            }
            if (payTypes.contains("wechat") || payTypes.contains("wx")) {
                requireView().findViewById<LinearLayout>(R.id.ll_wxpay).visibility = View.VISIBLE
            } else {
                requireView().findViewById<LinearLayout>(R.id.ll_wxpay).visibility = View.GONE
            }
            if (payTypes.contains("alipay")) {
                requireView().findViewById<LinearLayout>(R.id.ll_alipay).visibility = View.VISIBLE
            } else {
                // INVISIBLE keeps the row's space in the layout, unlike the GONE used for the
                // WeChat row.
                requireView().findViewById<LinearLayout>(R.id.ll_alipay).visibility = View.INVISIBLE
            }
            // The preference holds the last value configSureButton saved; it is applied only if it
            // is among the configured types and setPayType recognises it, otherwise WeChat is
            // chosen when available.
            val payStyle = SharePreferenceUtils.getString(mActivity, "recharge_integration_way")
            if (!TextUtils.isEmpty(payStyle) && payTypes.contains(payStyle)) {
                setPayType(payStyle)
            } else if (payTypes.contains("wechat") || payTypes.contains("wx")) {
                setPayType("wx")
            }
        } else {
            requireView().findViewById<LinearLayout>(R.id.ll_pay_type_container).visibility = View.GONE
            // With no method needed, goPay receives a null payment type.
            mPayType = null
        }
    }

    /**
     * 更新商品信息
     */
    private fun updateGoodsUI() {
        // A missing cover throws NullPointerException, which is logged so the title and prices
        // below still update.
        try {
            ImageUtils.loadImageDefault(requireView().findViewById<FilterImageView>(R.id.iv_kown_pic), mKownledgeBean.cover.url)
        } catch (e: NullPointerException) {
            e.printStackTrace()
        }

        requireView().findViewById<TextView>(R.id.tv_kown_title).text = mKownledgeBean.title
        updatePayMoneyAndScore()
    }

    /**
     * 是否需要选择支付方式：价格大于 0 或积分不足时需要
     */
    private fun isNeedPayType(): Boolean {
        // A free item needs a money method only when the balance can't cover the score: price 0,
        // score 100 and mPayScore 60 gives 60 < 100, so true; with mPayScore still null it is
        // false.
        if (mKownledgeBean.price <= 0) {
            return if (mPayScore != null && mPayScore!! < mKownledgeBean.score * mChooseNum) {
                true
            } else false
        }
        // Any positive price always requires a payment method.
        return true
    }

    /**
     * Shows the add-address prompt and records whether any address exists; it fills in no address,
     * so mGoodsAddressBean stays null until one comes back through onActivityResult.
     */
    override fun updateDefaultAddress(goodsAddressBeans: List<GoodsAddressBean>) {
        requireView().findViewById<TextView>(R.id.tv_add_address).visibility = View.VISIBLE
        hasAddress = !goodsAddressBeans.isEmpty()
    }

    /**
     * 更新地址界面
     *
     * @param defaultAddress
     */
    private fun updateAddressUI(defaultAddress: GoodsAddressBean) {
        mGoodsAddressBean = defaultAddress
        requireView().findViewById<ImageView>(R.id.iv_addres).visibility = View.VISIBLE
        requireView().findViewById<ImageView>(R.id.iv_arrow).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_name).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_address).visibility = View.VISIBLE
        requireView().findViewById<TextView>(R.id.tv_add_address).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_name).text = defaultAddress.name + "  " + defaultAddress.phone
        // Parts are joined without separators and only the ends are trimmed: city "X", empty
        // county and detail "Y " give "XY".
        var addres = ""
        if (!TextUtils.isEmpty(defaultAddress.city)) {
            addres += defaultAddress.city
        }
        if (!TextUtils.isEmpty(defaultAddress.county)) {
            addres += defaultAddress.county
        }
        addres += defaultAddress.detail
        addres = addres.trim()

        requireView().findViewById<TextView>(R.id.tv_address).text = addres

        configSureButton()

    }

    private fun initListener() {
        // throttleFirst passes the first click and drops further clicks within the next second.
        RxView.clicks(requireView().findViewById(R.id.tv_toolbar_left)).throttleFirst(1, TimeUnit.SECONDS).subscribe { mActivity.finish() }
        RxView.clicks(requireView().findViewById(R.id.bt_sure)).throttleFirst(1, TimeUnit.SECONDS).subscribe {
            // Disabled before the order is sent so repeated taps can't submit again;
            // configSureButton, reached through updatePayButtonState or showPayResultPop, decides
            // when it is enabled again.
            requireView().findViewById<TextView>(R.id.bt_sure).isEnabled = false
            // An empty remark is sent as null, and mPayScore carries the deduction computed by
            // updatePayMoneyAndScore.
            mPresenter.goPay(mPayType, mKownledgeBean, mChooseNum, mGoodsAddressBean, if (requireView().findViewById<UserInfoInroduceInputView>(R.id.et_mark_content).getInputContent().isNullOrEmpty()) null else requireView().findViewById<UserInfoInroduceInputView>(R.id.et_mark_content).getInputContent(), mPayScore)
        }
        RxView.clicks(requireView().findViewById(R.id.ll_wxpay)).throttleFirst(1, TimeUnit.SECONDS).subscribe { setWxPay() }
        RxView.clicks(requireView().findViewById(R.id.ll_alipay)).throttleFirst(1, TimeUnit.SECONDS).subscribe { setAliPay() }
        RxView.clicks(requireView().findViewById(R.id.tv_add_address)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // hasAddress comes from updateDefaultAddress or from an address returned to
                    // onActivityResult.
                    if (hasAddress) {
                        goChooseAddress()
                    } else {
                        goAddAddress()
                    }
                }

        RxView.clicks(requireView().findViewById(R.id.iv_arrow)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    // The arrow opens the list regardless of hasAddress.
                    goChooseAddress()
                }
        RxView.clicks(requireView().findViewById(R.id.rl_address)).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe {
                    if (hasAddress) {
                        goChooseAddress()
                    } else {
                        goAddAddress()
                    }
                }
    }

    /**
     * 更新需要支付的 商品费用
     * 更新需要支付的  积分
     */
    private fun updatePayMoneyAndScore() {
        // The balance is read from the current login on every call, so a later recompute picks up
        // a changed balance.
        val authBean = AppApplication.getmCurrentLoginAuth()
        val usCurrency = authBean.user.currency.sum
        var goodsPrice = mKownledgeBean.price
        // 商品钱和积分转换钱的总和
        val goodsTotalPrice = goodsPrice + mPresenter.currency2Fen(mKownledgeBean.score.toDouble())
        // 计算应该付多少钱，使用多少积分
        if (mKownledgeBean.score > usCurrency) {
            val need2PayPrice = goodsTotalPrice - mPresenter.currency2Fen(usCurrency)
            requireView().findViewById<TextView>(R.id.tv_bottom_total_price).text = getString(R.string.kown_order_pay_price, ShopUtils.convertPriceToStr(context, need2PayPrice))
            requireView().findViewById<TextView>(R.id.tv_bottom_total_gold).text = getString(R.string.kown_order_deduct_price, usCurrency, mPresenter.getGoldName(), ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(usCurrency)))
            mPayScore = usCurrency.toInt()
        } else {
            requireView().findViewById<TextView>(R.id.tv_bottom_total_price).text = getString(R.string.kown_order_pay_price, ShopUtils.convertPriceToStr(context, mKownledgeBean.price))
            requireView().findViewById<TextView>(R.id.tv_bottom_total_gold).text = getString(R.string.kown_order_deduct_price, mKownledgeBean.score, mPresenter.getGoldName(), ShopUtils.convertPriceToStr(context, mPresenter.currency2Fen(mKownledgeBean.score.toDouble())))
            mPayScore = mKownledgeBean.score.toInt()
        }
        // Re-run because mPayScore has just changed, which can flip isNeedPayType.
        displayOrHidePayStyle()
        configSureButton()

    }
    /********************************************************地址***********************************************************/

    /**
     * 去选择收获地址
     */
    private fun goChooseAddress() {
        // The list opens with bundle_is_look set and with the current address when one exists; the
        // chosen address returns under request code 1010.
        val intent = Intent(mActivity, GoodsAddressListActivity::class.java)
        val bundle = Bundle()
        bundle.putBoolean("bundle_is_look", true)
        if (mGoodsAddressBean != null) {
            bundle.putParcelable("bundle_goods_address", mGoodsAddressBean)
        }
        intent.putExtras(bundle)
        startActivityForResult(intent, 1010)
    }

    /***
     * 跳转添加地址
     */
    private fun goAddAddress() {
        val intent = Intent(mActivity, AddGoodsAddressActivity::class.java)
        // A newly added address returns under request code 1008.
        startActivityForResult(intent, 1008)
    }

    private fun configSureButton() {
        // Enabled unless a payment method is required and none is chosen.
        var btnEnable = true
        if (isNeedPayType()) {
            btnEnable = !(mPayType == null)
        }
        if (btnEnable) {
            // Saves the chosen method, null when none is needed, under the key
            // displayOrHidePayStyle reads back next time.
            SharePreferenceUtils.saveString(mActivity, "recharge_integration_way", mPayType)
        }
        requireView().findViewById<TextView>(R.id.bt_sure).isEnabled = btnEnable
    }

    override fun updatePayButtonState() {
        configSureButton()
    }

    /**
     * 使用微信支付
     */
    private fun setWxPay() {
        // This order-type string is what goPay receives as mPayType; the checkboxes are set by
        // hand so exactly one stays checked.
        mPayType = "WechatOrder"
        requireView().findViewById<CheckBox>(R.id.rb_select_wxpay).isChecked = true
        requireView().findViewById<CheckBox>(R.id.rb_select_alipay).isChecked = false
        configSureButton()
    }

    /**
     * 使用支付宝支付
     */
    private fun setAliPay() {
        // The AlipayOrder counterpart of setWxPay, with the checkboxes flipped the other way.
        mPayType = "AlipayOrder"
        requireView().findViewById<CheckBox>(R.id.rb_select_wxpay).isChecked = false
        requireView().findViewById<CheckBox>(R.id.rb_select_alipay).isChecked = true
        configSureButton()
    }

    private fun setPayType(type: String?) {
        // Maps configured type names to a selection; any other value, including null, leaves the
        // current choice unchanged.
        if ("alipay" == type) {
            setAliPay()
        } else if ("wechat" == type || "wx" == type) {
            setWxPay()
        }
    }

    override fun getCurrentActivity(): Activity {
        return mActivity
    }

    override fun showPayResultPop(payTag: Int) {
        dismissSnackBar()
        // Recomputes prices first, which through configSureButton also resets the buy button
        // disabled on submit.
        updatePayMoneyAndScore()
        var btnOneText: String? = getString(R.string.continue_to_view)
        var btnTwoText: String? = getString(R.string.back_to_home)
        // Starts as the success text with the failure image; the branches below replace what
        // differs per tag, and a tip color of 0 is passed for every tag except success.
        var payResultTip: String? = getString(R.string.pay_success)
        var payResultTipColor = 0
        var payResultImageResource = R.mipmap.img_pay_failure
        if (payTag == PAY_TAG_SUCCESS) {
            payResultImageResource = R.mipmap.img_pay_succeed
            payResultTipColor = R.color.pay_result_success_color
        } else if (payTag == PAY_TAG_GOLD_NOT_ENOUGH) {
            btnOneText = getString(R.string.do_task_get_gold, mGoldName)
            btnTwoText = getString(R.string.go_recharge)
            payResultTip = getString(R.string.insufficient_balance_format, mGoldName)
            payResultTipColor = 0
            payResultImageResource = R.mipmap.img_pay_insufficient
        } else {
            payResultTip = getString(R.string.pay_fail)
        }
        mPayResultPopwindow = PayResultPopwindow.builder()
                .with(mActivity)
                .isFocus(false)
                .imageRes(payResultImageResource)
                .imageTip(payResultTip)
                .imageTipColor(payResultTipColor)
                .oneText(btnOneText)
                .twoText(btnTwoText)
                .isOutsideTouch(false)
                .backgroundAlpha(1f)
                .onOneClickLisenter {
                    // The first button posts an empty payload under the item and chapter detail
                    // tags, then closes this screen.
                    EventBus.getDefault().post("", "event_update_kownledge_detail")
                    EventBus.getDefault().post("", "event_update_chapter_detail")
                    mPayResultPopwindow!!.dismiss()
                    mActivity.finish()
                }
                .onTwoClickLisenter {
                    // The second button opens HomeActivity whatever the tag, without finishing
                    // this activity.
                    mPayResultPopwindow!!.dismiss()
                    val intent = Intent(mActivity, HomeActivity::class.java)
                    startActivity(intent)
                }
                .build()
        mPayResultPopwindow!!.show()
    }

    override fun onDestroyView() {
        // Closes a still-open result popup before the view is destroyed.
        dismissPop(mPayResultPopwindow)
        super.onDestroyView()
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result carrying an address under bundle_goods_address changes
        // anything; both request codes apply it the same way and record that an address exists.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (data.extras != null) {
                val extras = data.extras
                val goodsAddressBean = extras.getParcelable<GoodsAddressBean>("bundle_goods_address")
                if (goodsAddressBean != null) {
                    when (requestCode) {
                        1008 -> {
                            updateAddressUI(goodsAddressBean)
                            hasAddress = true
                        }
                        1010 -> {
                            updateAddressUI(goodsAddressBean)
                            hasAddress = true
                        }
                        else -> {
                        }
                    }
                }
            }

        }

    }

    /**
     * 购买数量
     */
    private var mChooseNum: Int = 1
}
