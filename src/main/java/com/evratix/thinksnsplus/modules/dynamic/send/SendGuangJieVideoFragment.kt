/*
 * Adapts SendDynamicFragment for posting a video. initFragment attaches a SendDynamicDataBean
 * marked as "video" with type 2 under "send_dynamic_data". initView hides the circle, type,
 * bottom-type and scope controls and shows the video title input. setSendDynamicState is the
 * single gate on the toolbar send button.
 */
package com.evratix.thinksnsplus.modules.dynamic.send

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.widget.UserInfoInroduceInputView

class SendGuangJieVideoFragment : SendDynamicFragment() {

    companion object {

        fun initFragment(): SendGuangJieVideoFragment {
            val fragment = SendGuangJieVideoFragment()
            val bundle = Bundle()
            val sendDynamicData = SendDynamicDataBean()
            sendDynamicData.dynamicBelong = "video"
            sendDynamicData.dynamicType = 2
            bundle.putParcelable("send_dynamic_data", sendDynamicData)
            fragment.arguments = bundle

            return fragment
        }
    }

    override fun setCenterTitle() = getString(R.string.vidoe)

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // These lookups run after super.initView so the base class has already set up the layout
        // these ids are found in.
        requireView().findViewById<LinearLayout>(R.id.fl_circle_container).visibility = View.GONE
        requireView().findViewById<View>(R.id.v_line_title).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_type_paper).visibility = View.GONE
        requireView().findViewById<LinearLayout>(R.id.ll_bottom_type).visibility = View.GONE
        requireView().findViewById<TextView>(R.id.tv_scope).visibility = View.GONE
        requireView().findViewById<UserInfoInroduceInputView>(R.id.et_video_title).visibility = View.VISIBLE
        requireView().findViewById<View>(R.id.v_line_video).visibility = View.VISIBLE
        // Only the hint changes here. The content field keeps the base class behaviour.
        requireView().findViewById<UserInfoInroduceInputView>(R.id.et_dynamic_content).etContent.setHint(R.string.dynamic_content_video_hint)
    }

    override fun setSendDynamicState() {
        var isDragFinish = false
        // Sending needs more than one entry in mSelectedPhotos. For example, size 1 leaves
        // isDragFinish false, and a null list is treated the same way.
        if (mSelectedPhotos != null && mSelectedPhotos.size > 1) {
            isDragFinish = true
        }
        val isVideoTitle = mEtVideoTitle.inputContent.isNotEmpty()
        val isVideo = mVideoInfo != null
        // All four checks must pass. With a video picked and content ready but an empty title,
        // isEdit is false and the send button stays disabled.
        val isEdit = (isDragFinish && mContentReady && isVideoTitle && isVideo)
        mToolbarRight.isEnabled = isEdit
    }

    override fun canChooseNoLocation(): Boolean = false
}
