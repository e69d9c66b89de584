/*
 * Shows the signed-in user's goods orders by reusing the order-message list, and lets the user
 * turn a purchased commodity into a new dynamic post. Tapping an order's comment button first asks
 * the presenter whether that order already has a local comment that is sending or failed. If it
 * does, a tip is shown; if not, the presenter is asked to check the order. goSendGoodsComment
 * receives an order, stores its commodity with the order id in currentClickOrderGoodsBean, and
 * opens a bottom popup offering a text, image or video post. The text, image and video paths all
 * read that shared field, so it must be set before the popup is used.
 */
package com.evratix.thinksnsplus.modules.shop.goods.paied.purchasehistory

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View

import com.evratix.baseproject.impl.photoselector.DaggerPhotoSelectorImplComponent
import com.evratix.baseproject.impl.photoselector.ImageBean
import com.evratix.baseproject.impl.photoselector.PhotoSelectorImpl
import com.evratix.baseproject.impl.photoselector.PhotoSeletorImplModule
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow
import com.evratix.common.utils.DeviceUtils
import com.evratix.common.utils.FileUtils
import com.evratix.common.utils.SharePreferenceUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListAdapter
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.zhy.adapter.recyclerview.CommonAdapter

import org.simple.eventbus.Subscriber

/**
 * Implements the photo-selector callback and the adapter's comment-button listener, so both report
 * back into this fragment.
 */
class PurchaseHistoryListFragment : GoodsOrderMsgListFragment(), PhotoSelectorImpl.IPhotoBackListener, GoodsOrderMsgListAdapter.OnCommentBtClickLisener {


    /**
     * Created on the first popup request and null before that, so the result forwarding below does
     * nothing until then.
     */
    private var photoSelector: PhotoSelectorImpl? = null
    /**
     * Built once and reused; later calls only show it again. The video item's fallback commodity
     * is therefore the one passed when the window was first built.
     */
    private var publishPopWindow: ActionPopupWindow? = null
    /**
     * Set by goSendGoodsComment and attached as goodsBean to whichever dynamic the user goes on to
     * send.
     */
    private var currentClickOrderGoodsBean: GoodsBean? = null


    /**
     * Delegates to createAdapter so the list gets the comment-enabled adapter rather than the base
     * one.
     */
    override fun getAdapter(): RecyclerView.Adapter<*> {
        return createAdapter()
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun getUserType(): String {
        return "user"
    }

    override fun setEmptView(): Int {
        return R.mipmap.img_default_noorder
    }

    /**
     * Passes the click to the base handler only when errorState is 1; in every other state a tap
     * on the empty view is ignored.
     */
    override fun onEmptyViewClick() {
        if (mEmptyView != null && mEmptyView!!.errorState == 1) {
            super.onEmptyViewClick()
        }
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        mRlListContainer.setBackgroundResource(R.color.bgColor)
    }

    override fun initData() {
        super.initData()
    }

    /**
     * The cast throws if the base class ever returns another adapter type. The adapter is told to
     * show the comment button and to report its clicks here.
     */
    override fun createAdapter(): CommonAdapter<GoodsOrderBean> {
        val goodsOrderMsgListAdapter = super.createAdapter() as GoodsOrderMsgListAdapter
        goodsOrderMsgListAdapter.setOnCommentBtClickLisener(this)
        goodsOrderMsgListAdapter.setShowComment(true)
        return goodsOrderMsgListAdapter
    }

    override fun onCommentBtClick(position: Int) {
        // position indexes mListDatas, whose items are cast to GoodsOrderBean. The presenter check
        // stops a second comment while a local one is still pending or failed.
        if (mPresenter.checkSendingOrSendFailedComment(mListDatas[position] as GoodsOrderBean)) {
            showAuditTipPopupWindow(getString(R.string.has_loacl_commented_tip))
        } else {
            mPresenter.checkCanSendingComment(mListDatas[position] as GoodsOrderBean)
        }
    }


    /**
     * Writes the order id onto the commodity object itself, so the posted dynamic carries which
     * order it came from. If the order has no commodity, no popup appears.
     */
    override fun goSendGoodsComment(goodsOrderBean: GoodsOrderBean) {
        currentClickOrderGoodsBean = goodsOrderBean.commodity
        currentClickOrderGoodsBean?.mall_order_id = goodsOrderBean.id
        currentClickOrderGoodsBean?.let { showSendOptionsPopWindow(it) }
    }

    override fun onCommentBtLongClick(position: Int) {

    }

    override fun usePermisson(): Boolean {
        return true
    }

    /*************************************** 跳转到发送界面 ********************************************/

    private fun showSendOptionsPopWindow(commodity: GoodsBean) {
        if (photoSelector == null) {
            // Wires the selector with this fragment both as result listener and as host.
            photoSelector = DaggerPhotoSelectorImplComponent.builder().photoSeletorImplModule(PhotoSeletorImplModule(this as PhotoSelectorImpl.IPhotoBackListener, this, 0)).build().photoSelectorImpl()
        }
        //底部弹框
        if (publishPopWindow != null) {
            publishPopWindow!!.show()
        } else {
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
                            //发动态
                            sendWordDynamic()
                        }
                    })
                    .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                        override fun onItemClicked() {
                            if (publishPopWindow != null) {
                                publishPopWindow!!.hide()
                            }
                            //发图片动态
                            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = PurchaseHistoryListFragment::class.java.getSimpleName()
                            // Requests up to 9 images; the result comes back later through
                            // onActivityResult or the event-bus handler.
                            if (photoSelector != null) photoSelector!!.getPhotoListFromSelector(9, null)
                        }
                    })
                    .item3ClickListener(object : ActionPopupWindow.ActionPopupWindowItem3ClickListener {
                        override fun onItemClicked() {
                            if (publishPopWindow != null) {
                                publishPopWindow!!.hide()
                            }
                            //发送视频动态
                            mRxPermissions
                                    .request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                                    .subscribe { granted ->
                                        if (granted) {
                                            // Video needs getSDCardAvailableSize to return at
                                            // least 100; below that an error snackbar is shown
                                            // instead.
                                            if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                                // A video draft may be saved in shared preferences
                                                // under "video_dynamic".
                                                val sendDynamicDataBeanCache = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                                if (checkVideoDraft(sendDynamicDataBeanCache)) {
                                                    // A usable draft is reopened with its goodsBean
                                                    // replaced by the current commodity. Without a
                                                    // usable draft, video selection starts with the
                                                    // commodity instead.
                                                    sendDynamicDataBeanCache!!.goodsBean = currentClickOrderGoodsBean ?: commodity
                                                    SendDynamicActivity.startToSendDynamicActivity(this@PurchaseHistoryListFragment.context, sendDynamicDataBeanCache)
                                                } else {
                                                    VideoSelectActivity.launchWithGoods(mActivity,false,currentClickOrderGoodsBean ?: commodity)
                                                }
                                            } else {
                                                showSnackErrorMessage(getString(R.string.storage_no_free))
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
    }

    /**
     * 发送文字动态
     */
    private fun sendWordDynamic() {
        // Text posts need no media, so the send screen opens at once with type 1, the "feed"
        // belonging and the stored commodity.
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = "feed"
        sendDynamicDataBean.dynamicType = 1// 0 :图片 ,1:文字
        sendDynamicDataBean.goodsBean = currentClickOrderGoodsBean
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }

    /**
     * Returns true only when a draft exists and the file at its videoInfo.path is still present.
     * For example, a cached draft whose video was deleted yields false and starts a fresh
     * selection.
     */
    private fun checkVideoDraft(sendDynamicDataBeanCache: SendDynamicDataBean?): Boolean {
        if (sendDynamicDataBeanCache != null) {
            return !(sendDynamicDataBeanCache == null || !FileUtils.isFileExists(sendDynamicDataBeanCache.videoInfo.path))
        }
        return false
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 发动态图片选择
        if (photoSelector != null) photoSelector!!.onActivityResult(requestCode, resultCode, data)
    }

    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Second route for album results: the intent is replayed to the selector as a successful
     * REQUEST_ALBUM result, but only when this page was the last to request photos.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(intent: Intent?) {
        if (PurchaseHistoryListFragment::class.java.getSimpleName() == PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME) {
            if (photoSelector != null) photoSelector!!.onActivityResult(PhotoSelectorImpl.REQUEST_ALBUM, Activity.RESULT_OK, intent)
        }
    }

    /**
     * Builds an image dynamic (type 0) from the chosen photos and the stored commodity, then opens
     * the send screen.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {

        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = "feed"
        sendDynamicDataBean.dynamicPrePhotos = photoList
        sendDynamicDataBean.dynamicType = 0// 0 :图片 ,1:文字
        sendDynamicDataBean.goodsBean = currentClickOrderGoodsBean
        SendDynamicActivity.startToSendDynamicActivity(context, sendDynamicDataBean)
    }

    override fun getPhotoFailure(errorMsg: String) {

    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Factory that attaches the given bundle as the fragment's arguments before returning it.
         */
        fun initFragment(bundle: Bundle): PurchaseHistoryListFragment {
            val fragment = PurchaseHistoryListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

}
