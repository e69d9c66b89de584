/*
 * Shows one shop order: a header with the order, a list of its shipments, a footer with a shipment
 * timeline and a bottom action bar. The order comes from the fragment arguments in onCreate.
 * initView then builds the header and footer, wires the buttons, asks the presenter for shipment
 * data and binds the bar; each successful response refills the list and rebuilds the footer
 * timeline. The shopkeeper gets a button for entering shipments, while the buyer gets a comment
 * button. That button opens a popup for a text, photo or video post with the commodity attached.
 * Event-bus subscribers refetch after order or shipment changes and route photo picks back to the
 * selector.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSListFragment
import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.common.utils.TimeUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressDetailBean
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.ExpressInputActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics.LogisticListAdapter
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.util.concurrent.TimeUnit

import javax.inject.Inject

import kotlinx.android.synthetic.main.fragment_goods_order_detail.*

import org.simple.eventbus.Subscriber

/**
 *
 * @Describe 订单物流信息页面
 */
class OrderDetailFragment : TSListFragment<OrderDetailContract.Presenter, ExpressInfoBean>(),
        PhotoSelectorImpl.IPhotoBackListener, OrderDetailContract.View,
        MultiItemTypeAdapter.OnItemClickListener {

    @Inject
    lateinit var mOrderDetailPresenter: OrderDetailPresenter

    /**
     * Supplies the shipment list adapter, which binds the base class's mListDatas directly, so
     * presenter results show up without copying.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createExpressAdapter()
    }

    /**
     * Commodity taken from the order in goSendGoodsComment, with mall_order_id set; it is attached
     * to every post started from the popup.
     */
    private var commodityBean: GoodsBean? = null
    /**
     * Created lazily the first time the publish popup is requested, and kept for later photo
     * results.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    /**
     * Built once and reused, so later comment taps only show it again.
     */
    private var publishPopWindow: ActionPopupWindow? = null
    /**
     * Looked up inside the footer on first use and cached.
     */
    private var expressDetailRecyclerView: RecyclerView? = null
    private var orderDetailHeader: OrderDetailHeaderView? = null
    private var expressFooter: View? = null
    /**
     * Set from the arguments and replaced by updateOrder; initViewData and the click handlers
     * assert it is non-null.
     */
    private var goodsOrder: GoodsOrderBean? = null


    override fun showToolbar(): Boolean {
        return true
    }

    override fun setUseStatusView(): Boolean {
        return true
    }

    override fun showToolBarDivider(): Boolean {
        return false
    }

    override fun sethasFixedSize(): Boolean {
        return true
    }

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_goods_order_detail
    }

    override fun setToolBarBackgroud(): Int {
        return R.color.themeColor
    }

    override fun setCenterTitle(): String {
        return getString(R.string.good_order_detail_title)
    }

    override fun getGoodOrder(): GoodsOrderBean? {
        return goodsOrder
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null) {
            // Stays null if the arguments lack the key; initView then skips the request and the
            // binding.
            goodsOrder = arguments!!.getParcelable(BUNDLE_DATA_ORDER)
        }
    }

    override fun isRefreshEnable(): Boolean {
        return false
    }

    override fun isLoadingMoreEnable(): Boolean {
        return false
    }

    override fun initView(rootView: View) {
        super.initView(rootView)
        initHeaderAndFooterView()
        initClickListeners()
        if (goodsOrder != null) {
            // Loads the first page as a fresh load; refresh and load-more are disabled, so this
            // and the event handlers are the only triggers.
            mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false)
            initViewData()
        }
    }

    /**
     * Needs goodsOrder to be non-null, because of the !! below. The shopkeeper branch handles
     * shipment entry and the buyer branch handles commenting.
     */
    override fun initViewData() {
        orderDetailHeader?.bindData(goodsOrder)
        if (isShopkeeper(goodsOrder!!)) {
            // 作为商铺，不能评价，只有输入物流
            tv_comment.visibility = View.GONE
            tv_input_express.visibility = View.VISIBLE
            rl_bottom.visibility = View.VISIBLE
            // expresses_count must be present or !! throws. With at least one shipment, the button
            // switches to the "add" wording with theme-coloured text on white; otherwise it uses
            // the filled "input" style.
            if (goodsOrder?.expresses_count!! > 0) { // 有物流信息，继续添加物流
                tv_input_express.text = getString(R.string.add_express_info)
                tv_input_express.background = ContextCompat.getDrawable(context!!, R.drawable.shape_button_corner_express_white_solid_small)
                tv_input_express.setTextColor(ContextCompat.getColor(context!!, R.color.themeColor))
            } else { // 没有物流信息，输入物流
                tv_input_express.text = getString(R.string.input_express_info)
                tv_input_express.background = ContextCompat.getDrawable(context!!, R.drawable.shape_button_corner_circle_normal_solid_small)
                tv_input_express.setTextColor(ContextCompat.getColor(context!!, R.color.colorW1))
            }
        } else {
            // 此时非店主，只需要处理评价
            tv_input_express.visibility = View.GONE
            // comment_id must be present. A positive id means the buyer already commented, so the
            // whole bar is hidden.
            if (goodsOrder?.comment_id!! > 0) { // 有评论，已经评价的，不显示任何东西
                rl_bottom.visibility = View.GONE
                tv_comment.visibility = View.GONE
            } else {  // 未评论
                rl_bottom.visibility = View.VISIBLE
                tv_comment.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 添加物流列表
     */
    fun initExpressDetailList() {
        if (expressDetailRecyclerView == null) {
            expressDetailRecyclerView = expressFooter?.findViewById<RecyclerView>(R.id.rv_express_detail)
        }
        expressDetailRecyclerView?.layoutManager = LinearLayoutManager(context)
        // The timeline is shown only when there is exactly one shipment. With zero or several, it
        // is hidden and each row's look button opens that shipment's log instead.
        expressDetailRecyclerView?.setVisibility(if (mListDatas.size == 1) View.VISIBLE else View.GONE)
        var infos = ArrayList<ExpressDetailBean>()
        // Example: one entry whose infos is null gives a single row with the default text and its
        // created_at converted to local time by utc2LocalStr.
        if (mListDatas.size == 1) {
            if (mListDatas[0].infos != null) {  //物流信息
                infos = mListDatas[0].infos as ArrayList<ExpressDetailBean>
            } else {  //订单信息
                infos.add(ExpressDetailBean().apply {
                    content = getString(R.string.express_logist_default_content)
                    time = TimeUtils.utc2LocalStr(mListDatas[0].created_at)
                })
            }
        }
        // A new adapter is set on every call, so a later response replaces the earlier timeline;
        // it is empty when the count is not one.
        expressDetailRecyclerView?.adapter = LogisticListAdapter(context, R.layout.item_express_detail, infos)
    }


    /**
     * 初始化头部和尾部
     */
    fun initHeaderAndFooterView() {
        // The header view and the footer layout are registered on the base wrapper, and the
        // wrapper becomes the list adapter so both sit around the shipment rows.
        orderDetailHeader = OrderDetailHeaderView(context)
        mHeaderAndFooterWrapper.addHeaderView(orderDetailHeader?.getHeaderView())
        expressFooter = View.inflate(context!!, R.layout.view_express_footer, null)
        mHeaderAndFooterWrapper.addFootView(expressFooter)
        mRvList.adapter = mHeaderAndFooterWrapper
        mHeaderAndFooterWrapper.notifyDataSetChanged()
    }

    /**
     * The base class stores the rows first. The footer is then rebuilt from the updated
     * mListDatas, and an empty result only changes the list background.
     */
    override fun onNetResponseSuccess(data: MutableList<ExpressInfoBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        if (data.isEmpty()) {
            mRvList.setBackgroundColor(ContextCompat.getColor(context!!, R.color.colorBG2))
        }
        initExpressDetailList()
    }

    /**
     * 物流列表
     */
    protected fun createExpressAdapter(): CommonAdapter<ExpressInfoBean> {
        var expressAdapter = object : CommonAdapter<ExpressInfoBean>(context, R.layout.item_order_express, mListDatas) {
            override fun convert(holder: ViewHolder, data: ExpressInfoBean, position: Int) {
                val tvExpressInfo = holder.getView<TextView>(R.id.tv_express_info)
                val tvTitle = holder.getTextView(R.id.tv_title)
                val tvLook = holder.getTextView(R.id.tv_look)
                val divider = holder.getView<View>(R.id.v_line)
                // These checks treat positions as offset by the single header: the first entry is
                // 1 and the last is mListDatas.size. With three entries, the divider under row 3
                // is hidden; a lone entry keeps its divider.
                divider.setVisibility(if (position == mListDatas.size && position != 1) View.INVISIBLE else View.VISIBLE)
                val params = divider.getLayoutParams() as RelativeLayout.LayoutParams
                // A lone entry gets a full-width divider. With several entries, the divider spans
                // from the info text to the look button.
                if (mListDatas.size == 1) {
                    params.addRule(RelativeLayout.ALIGN_PARENT_START)
                    params.addRule(RelativeLayout.ALIGN_PARENT_END)
                } else {
                    params.addRule(RelativeLayout.ALIGN_START, R.id.tv_express_info)
                    params.addRule(RelativeLayout.ALIGN_END, R.id.tv_look)
                }
                divider.setLayoutParams(params)

                // The section title appears only on the first shipment row.
                tvTitle.setVisibility(if (position == 1) View.VISIBLE else View.INVISIBLE)
                tvExpressInfo.text = data.company.name + "  " + data.number
                // A new throttled subscription is made on every bind. Repeat taps within one
                // second are dropped, and a tap opens the logistics list for this row's shipment
                // and the current order.
                RxView.clicks(tvLook).throttleFirst(1, TimeUnit.SECONDS).subscribe({
                    LogisticListActivity.LogisticListLauncher.startLogisticListActivity(context, data, goodsOrder!!)
                })
            }
        }
        // Row clicks are routed here, but onItemClick does nothing; only the look button reacts.
        expressAdapter.setOnItemClickListener(this)
        return expressAdapter
    }

    override fun onItemClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int) {

    }

    override fun onItemLongClick(view: View?, holder: RecyclerView.ViewHolder?, position: Int): Boolean {
        return false
    }

    override fun getLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context!!)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    companion object Factory {
        const val BUNDLE_DATA_ORDER = "bundle_data_order"
        /**
         * Callers should put the order parcelable under BUNDLE_DATA_ORDER, or the page stays
         * unbound.
         */
        fun newInstance(bundle: Bundle?): OrderDetailFragment {
            return OrderDetailFragment().apply {
                arguments = bundle
            }
        }
    }

    override fun onBackPressed() {
        // Back press does the same as the toolbar's left button.
        setLeftClick()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun initClickListeners() {
        // throttleFirst keeps the first tap in each one-second window, so a double tap cannot
        // start two comment flows.
        RxView.clicks(tv_comment).throttleFirst(1, TimeUnit.SECONDS).subscribe({
            checkAndSendComment(goodsOrder!!)
        })

        RxView.clicks(tv_input_express).throttleFirst(1, TimeUnit.SECONDS).subscribe({
            // Opens shipment entry for the current order, with no existing shipment passed.
            ExpressInputActivity.startExpressInputActivity(context,null,goodsOrder)
        })
    }

    // 处理订单评论
    fun checkAndSendComment(goodsOrderBean: GoodsOrderBean) {
        // If the presenter reports a local comment for this order that is still sending or has
        // failed, a tip is shown instead. Otherwise the presenter's own check decides;
        // goSendGoodsComment is the view callback that continues the flow.
        if (mPresenter.checkSendingOrSendFailedComment(goodsOrderBean)) {
            showAuditTipPopupWindow(getString(R.string.has_loacl_commented_tip))
        } else {
            mPresenter.checkCanSendingComment(goodsOrderBean)
        }
    }

    override fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean) {
        commodityBean = goodsOrderBean.commodity
        // The order id is stamped on the commodity before the null check, through a safe call. An
        // order without a commodity opens nothing.
        commodityBean?.mall_order_id = goodsOrderBean.id
        if (commodityBean != null) {
            showPublishPopWindow(commodityBean!!)
        }
    }

    private fun showPublishPopWindow(goodsBean: GoodsBean) {
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build()
                    .photoSelectorImpl()
        }
        // After the first build, the existing popup is just shown again.
        if (publishPopWindow != null) {
            publishPopWindow!!.show()
            return
        }
        publishPopWindow = ActionPopupWindow.builder()
                .with(mActivity)
                .item1Str(getString(R.string.send_word_dynamic))
                .item2Str(getString(R.string.send_image_dynamic))
                .item3Str(getString(R.string.send_vidoe))
                .bottomStr(getString(R.string.cancel))
                .item1ClickListener(object : ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                    override fun onItemClicked() {
                        if (publishPopWindow != null) {
                            publishPopWindow!!.hide()
                        }
                        sendWordDynamic()
                    }
                })
                .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                    override fun onItemClicked() {
                        if (publishPopWindow != null) {
                            publishPopWindow!!.hide()
                        }
                        // Records this page as the requester, so the event subscriber below
                        // accepts the album result and other pages ignore it.
                        PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = OrderDetailFragment::class.java.simpleName
                        if (photoSelector != null) {
                            photoSelector!!.getPhotoListFromSelector(9, null)
                        }
                    }
                })
                .item3ClickListener(object : ActionPopupWindow.ActionPopupWindowItem3ClickListener {
                    override fun onItemClicked() {
                        if (publishPopWindow != null) {
                            publishPopWindow!!.hide()
                        }
                        // Video needs both camera and microphone; if either is refused, only a
                        // warning is shown.
                        mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                .subscribe { granted ->
                                    if (granted!!) {
                                        // Stops before recording when DeviceUtils reports less
                                        // than 100 available on the SD card.
                                        if (DeviceUtils.getSDCardAvailableSize() < 100) {
                                            showSnackErrorMessage(getString(R.string.storage_no_free))
                                            return@subscribe
                                        }
                                        // A saved video draft is stored under "video_dynamic". If
                                        // its video file still exists, the draft is resumed with
                                        // the goods attached; otherwise the video picker opens
                                        // with the goods.
                                        val sendDynamicDataBean = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                        // 发送视频动态未发送成功 || 页面没有发送数据，打开视频选择页面
                                        if (!checkVideoDraft(sendDynamicDataBean)) {
                                            VideoSelectActivity.launchWithGoods(mActivity, false, goodsBean)
                                        } else {
                                            sendDynamicDataBean!!.goodsBean = goodsBean
                                            SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
                                        }
                                    } else {
                                        showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                    }
                                }
                    }
                })
                .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                    override fun onItemClicked() {
                        if (publishPopWindow != null) {
                            publishPopWindow!!.hide()
                        }
                    }
                })
                .build()
        publishPopWindow?.show()
    }

    override fun usePermisson(): Boolean {
        return true
    }

    /**
     * 发布纯文本动态
     */
    private fun sendWordDynamic() {
        val sendDynamicDataBean = SendDynamicDataBean()
        // Marks the post as a feed post of type 1, the text type; photo posts below use type 0.
        sendDynamicDataBean.dynamicBelong = "feed"
        sendDynamicDataBean.dynamicType = 1
        sendDynamicDataBean.goodsBean = commodityBean
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }

    /**
     * 检查视频动态是否草稿
     */
    private fun checkVideoDraft(sendDynamicDataBean: SendDynamicDataBean?): Boolean {
        // A draft counts only when a bean was saved and the file at its video path still exists; a
        // null bean means no draft.
        return if (sendDynamicDataBean != null) {
            FileUtils.isFileExists(sendDynamicDataBean.videoInfo.path)
        } else false
    }

    /**
     * 选择图片后，把结果交给图片选择器处理
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(intent: Intent?) {
        // Matches the marker set by the popup's photo item, then passes the intent to the selector
        // as a successful album result.
        if (OrderDetailFragment::class.java.simpleName == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            if (photoSelector != null) {
                photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_ALBUM, Activity.RESULT_OK, intent)
            }
        }
    }

    // 订单状态变化后更新
    @Subscriber(tag = "event_update_goods_order")
    fun updateOrder(goodsOrderBean: GoodsOrderBean) {
        // Replaces the order, refetches shipments and rebinds the bottom bar, so a new comment or
        // shipment count updates the buttons.
        goodsOrder = goodsOrderBean;
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false)
        initViewData()
    }

    //订单物流信息更新
    @Subscriber(tag = "event_update_goods_order_express")
    fun updateExpress(expressInfoBean: ExpressInfoBean) {
        // The payload is not read; the list is simply fetched again.
        mPresenter.requestNetData(DEFAULT_PAGE_MAX_ID, false)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The selector was built with this fragment as its listener, so forwarding results lets it
        // report picks through getPhotoSuccess or getPhotoFailure.
        if (photoSelector != null) {
            photoSelector!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        // Builds a type-0 feed post from the picked photos, with the commodity attached, and opens
        // the send page.
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = "feed"//动态选择
        sendDynamicDataBean.dynamicPrePhotos = photoList //传递准备好的照片
        sendDynamicDataBean.dynamicType = 0
        sendDynamicDataBean.goodsBean = commodityBean
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }

    override fun getPhotoFailure(errorMsg: String) {

    }


    fun isShopkeeper(goodsOrderBean: GoodsOrderBean?): Boolean {
        // True only for a non-null order whose shopkeeper_id equals the logged-in user's id; a
        // null order counts as the buyer view.
        return goodsOrderBean != null && goodsOrderBean.shopkeeper_id == AppApplication.getCurrentUserId()
    }


}
