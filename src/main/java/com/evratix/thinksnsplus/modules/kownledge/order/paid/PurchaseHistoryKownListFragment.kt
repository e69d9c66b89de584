/*
 * Shows the user's purchase history of knowledge orders as a list built on
 * KownOrderMsgListFragment, with a comment button on each row. Clicking the button first asks the
 * presenter whether that order already has a comment sending or failed locally, and otherwise asks
 * whether a comment can be sent. goSendKownComment stores the order's knowledge item in
 * currentClickOrderKownledgeBean and opens a popup for posting text, photos or video. Every
 * posting path reads that field, so it must be set before the popup is used. Picked photos come
 * back through onActivityResult or an event-bus message and end in getPhotoSuccess, which opens
 * SendDynamicActivity.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.paid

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
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeOrderBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListAdapter
import com.evratix.thinksnsplus.modules.kownledge.order.msg.KownOrderMsgListFragment
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity
import com.zhy.adapter.recyclerview.CommonAdapter

import org.simple.eventbus.Subscriber

import rx.functions.Action1

/**
 * Registers itself as the adapter's comment listener in createAdapter and as the photo callback
 * when the photo selector is built.
 */
class PurchaseHistoryKownListFragment : KownOrderMsgListFragment(), PhotoSelectorImpl.IPhotoBackListener, KownOrderMsgListAdapter.OnCommentBtClickLisener {

    override fun getAdapter(): RecyclerView.Adapter<out RecyclerView.ViewHolder> {
        // Delegates to createAdapter so that the adapter the list uses carries this fragment's
        // comment listener and comment setting.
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

    override fun onEmptyViewClick() {
        // The click is forwarded to the base class only when the empty view's error state equals
        // 1. In any other state, tapping the empty view does nothing.
        if (mEmptyView != null && mEmptyView.getErrorState() == 1) {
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

    override fun createAdapter(): CommonAdapter<KownledgeOrderBean> {
        // The cast requires the base class to build a KownOrderMsgListAdapter; any other adapter
        // type throws ClassCastException here.
        val adapter = super.createAdapter() as KownOrderMsgListAdapter
        adapter.setOnCommentBtClickLisener(this)
        adapter.setIsNeedShowComment(true)
        return adapter
    }

    override fun onCommentBtClick(position: Int) {
        // position indexes mListDatas directly. A comment that is still sending or has failed
        // locally blocks a second attempt and shows a tip instead.
        if (mPresenter.checkSendingOrSendFailedComment(mListDatas[position] as KownledgeOrderBean)) {
            showAuditTipPopupWindow(getString(R.string.has_loacl_commented_tip))
        } else {
            mPresenter.checkCanSendingComment(mListDatas[position] as KownledgeOrderBean)
        }
    }

    override fun goSendKownComment(kownledgeOrderBean: KownledgeOrderBean) {
        // The order id is copied onto the knowledge bean itself, so every later posting path
        // carries it. If the order has no knowledge item, the field becomes null and no popup
        // opens.
        currentClickOrderKownledgeBean = kownledgeOrderBean.knowledge
        currentClickOrderKownledgeBean?.kown_order_id = kownledgeOrderBean.id
        currentClickOrderKownledgeBean?.let { initPublishPopWindow(it) }
    }

    /**
     * A long click on the comment button is deliberately ignored.
     */
    override fun onCommentBtLongClick(position: Int) {

    }

    override fun usePermisson(): Boolean {
        return true
    }

    private var photoSelector: PhotoSelectorImpl? = null;
    private var publishPopWindow: ActionPopupWindow? = null;
    /**
     * Overwritten on each comment send. The popup items, sendWordDynamic and getPhotoSuccess all
     * read it at the moment they run.
     */
    private var currentClickOrderKownledgeBean: KownledgeBean? = null;

    private fun initPublishPopWindow(kownledgeBean: KownledgeBean) {

        // Built lazily on the first click and kept for the fragment's life, so onActivityResult
        // forwards nothing until then.
        if (photoSelector == null) {
            photoSelector = DaggerPhotoSelectorImplComponent.builder()
                    .photoSeletorImplModule(PhotoSeletorImplModule(this, this, 0))
                    .build().photoSelectorImpl()
        }

        // The popup is also built once; later clicks only show it again. Its items read the
        // knowledge item from the latest click.
        if (publishPopWindow != null) {
            publishPopWindow?.show()
        } else {
            publishPopWindow = ActionPopupWindow.builder()
                    .with(mActivity)
                    .item1Str(getString(R.string.send_word_dynamic))
                    .item2Str(getString(R.string.send_image_dynamic))
                    .item3Str(getString(R.string.send_vidoe))
                    .bottomStr(getString(R.string.cancel))
                    .item1ClickListener(object : ActionPopupWindow.ActionPopupWindowItem1ClickListener {
                        override fun onItemClicked() {
                            publishPopWindow?.hide()
                            sendWordDynamic()
                        }
                    })
                    .item2ClickListener(object : ActionPopupWindow.ActionPopupWindowItem2ClickListener {
                        override fun onItemClicked() {
                            publishPopWindow?.hide()
                            // Records this page as the requester so that the event-bus handler
                            // below replays only selections this fragment asked for.
                            PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME = PurchaseHistoryKownListFragment::class.java.simpleName
                            photoSelector?.getPhotoListFromSelector(9, null)
                        }

                    })
                    .item3ClickListener(object : ActionPopupWindow.ActionPopupWindowItem3ClickListener {
                        override fun onItemClicked() {
                            publishPopWindow?.hide()
                            // granted!! throws if the permission result arrives as null.
                            mRxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO).subscribe(object : Action1<Boolean> {
                                override fun call(granted: Boolean?) {
                                    if (granted!!) {
                                        // Checks that the available SD card size is at least 100
                                        // before recording or picking video. Otherwise an error
                                        // snackbar is shown.
                                        if (DeviceUtils.getSDCardAvailableSize() >= 100) {
                                            val videoDraft = SharePreferenceUtils.getObject(mActivity, "video_dynamic") as SendDynamicDataBean?
                                            if (checkVideoDraft(videoDraft)) {
                                                // A saved video draft whose file still exists is
                                                // reopened with the current knowledge item attached.
                                                // If there is no draft or its file is gone, the
                                                // video picker opens instead.
                                                videoDraft!!.setmKownledgeBean(currentClickOrderKownledgeBean)
                                                SendDynamicActivity.start(context, videoDraft)
                                            } else {
                                                VideoSelectActivity.launchWithKnowledge(mActivity, false, currentClickOrderKownledgeBean)
                                            }
                                        } else {
                                            showSnackErrorMessage(getString(R.string.storage_no_free))
                                        }
                                    } else {
                                        showSnackWarningMessage(getString(R.string.please_open_camera_and_mic_permisssion))
                                    }
                                }
                            })
                        }
                    })
                    .bottomClickListener(object : ActionPopupWindow.ActionPopupWindowBottomClickListener {
                        override fun onItemClicked() {
                            publishPopWindow?.hide()
                        }
                    })
                    .build()
            publishPopWindow?.show()
        }

    }

    private fun sendWordDynamic() {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = "feed"
        // Type 1 marks a text post; getPhotoSuccess uses type 0 for photos.
        sendDynamicDataBean.dynamicType = 1
        sendDynamicDataBean.setmKownledgeBean(currentClickOrderKownledgeBean)
        SendDynamicActivity.start(context, sendDynamicDataBean)
    }

    /**
     * 检查草稿箱中是否存在视频
     */
    private fun checkVideoDraft(videoDraft: SendDynamicDataBean?): Boolean {
        return if (videoDraft != null) {
            // A null draft yields false. For a non-null draft, the result depends only on whether
            // the video path exists on disk.
            FileUtils.isFileExists(videoDraft.videoInfo.path)
        } else false
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base class handles the result first, then the photo selector gets the same result so
        // album or camera picks reach getPhotoSuccess or getPhotoFailure.
        photoSelector?.onActivityResult(requestCode, resultCode, data)
    }


    override fun useEventBus(): Boolean {
        return true
    }

    /**
     * Handles the event-bus message with this tag. It replays the data as a successful
     * REQUEST_ALBUM result, so it takes the same route as onActivityResult.
     */
    @Subscriber(tag = "sendDynamicPhotFirstOpenSendDynamicPage")
    fun sendDynamicPhotFirstOpenSendDynamicPage(data: Intent?) {
        // The static requester name is shared by every page that uses PhotoSelectorImpl, so this
        // check stops other pages' selections from opening a post here.
        if (PurchaseHistoryKownListFragment::class.java.simpleName.equals(PhotoSelectorImpl.CURRENT_REQUST_PHOTO_PAGE_SIMPLE_NAME)) {
            photoSelector?.onActivityResult(PhotoSelectorImpl.REQUEST_ALBUM, Activity.RESULT_OK, data) //模拟原路返回，获取图片列表
        }
    }

    /**
     * Builds a photo post (type 0) from the selected images and attaches the knowledge item from
     * the latest comment click.
     */
    override fun getPhotoSuccess(photoList: List<ImageBean>) {
        val sendDynamicDataBean = SendDynamicDataBean()
        sendDynamicDataBean.dynamicBelong = "feed"
        sendDynamicDataBean.dynamicPrePhotos = photoList
        sendDynamicDataBean.dynamicType = 0
        sendDynamicDataBean.setmKownledgeBean(currentClickOrderKownledgeBean)
        SendDynamicActivity.start(context, sendDynamicDataBean)
    }

    /**
     * A failed photo selection is ignored; no message is shown.
     */
    override fun getPhotoFailure(errorMsg: String) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {

        /**
         * Attaches the given bundle as the fragment's arguments, so callers pass in the list's
         * configuration this way rather than through a constructor.
         */
        fun initFragment(bundle: Bundle): PurchaseHistoryKownListFragment {
            val messageListFragment = PurchaseHistoryKownListFragment()
            messageListFragment.arguments = bundle
            return messageListFragment
        }
    }
}
