/*
 * Shows the mask and paper rule page, whose body editor loads the rule URL during data
 * initialisation and releases its web content when the view is destroyed. Three throttled buttons
 * drive the rest: two open the dynamic-sending screen with a plane flag and then close this
 * screen, and one opens the share panel. The share policy is built in initView before the clicks
 * are bound, and this fragment is its callback listener, so each share outcome shows a snackbar
 * message.
 */
package com.evratix.thinksnsplus.modules.home.rule

import android.graphics.BitmapFactory
import android.graphics.Color
import android.view.View
import com.jakewharton.rxbinding.view.RxView
import com.evratix.baseproject.base.TSFragment
import com.evratix.baseproject.config.ApiConfig
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.baseproject.share.OnShareCallbackListener
import com.evratix.baseproject.share.Share
import com.evratix.baseproject.share.ShareContent
import com.evratix.baseproject.share.SharePolicy
import com.evratix.common.utils.ConvertUtils
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity
import com.evratix.thinksnsplus.modules.home.mine.MinePresenter
import com.evratix.thinksnsplus.utils.TSShareUtils
import kotlinx.android.synthetic.main.fragment_mask_rule.*
import java.util.ArrayList
import java.util.concurrent.TimeUnit

class MaskRuleFragment : TSFragment<MinePresenter>(), OnShareCallbackListener {
    /**
     * Assigned in initView before any click handler is bound, so showShare never reads it
     * uninitialised.
     */
    private lateinit var sharePolicy: SharePolicy

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_mask_rule
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setUseSatusbar(): Boolean {
        return false
    }

    override fun setCenterTitle(): String {
        return "缘分纸条&无压面具"
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        sharePolicy = UmengSharePolicyImpl(this.mActivity)
        bindClicks()
    }

    private fun bindClicks() {
        // throttleFirst keeps only the first tap in each second, so a double tap launches one
        // screen, not two.
        RxView.clicks(tv_paper_write)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { sendDynamic(!false) }
        RxView.clicks(tv_share)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { showShare() }

        RxView.clicks(tv_story)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe { sendDynamic(!true) }
    }

    private fun showShare() {
        val shareStyles: List<UmengSharePolicyImpl.ShareBean> = ArrayList()
        (sharePolicy as UmengSharePolicyImpl).setOnShareCallbackListener(this)
        val shareContent = ShareContent()
        shareContent.title = getString(R.string.app_name)
        shareContent.content = getString(R.string.share_default, getString(R.string.app_name))
        shareContent.bitmap = ConvertUtils.drawBg4Bitmap(Color.WHITE,
                BitmapFactory.decodeResource(resources, R.mipmap.icon))
        shareContent.url = TSShareUtils.convert2ShareUrl("/spa/#/feeds/%s?from=4")
        sharePolicy.shareContent = shareContent
        sharePolicy.showShare(this.mActivity, shareStyles)
    }

    private fun sendDynamic(hasPaper:Boolean) {
        val dynamic = SendDynamicDataBean()
        dynamic.dynamicBelong = "feed"
        dynamic.dynamicType = 1
        dynamic.plane = if (hasPaper) 1 else 0
        SendDynamicActivity.startToSendDynamicActivity(this.context, dynamic)
        // Finishing the host activity means backing out of the send screen does not return to this
        // rule page.
        mActivity.finish()
    }

    override fun initData() {
        super.initData()
        // Builds the rule URL by appending the relative path to the API domain, so APP_DOMAIN must
        // end with a slash.
        editor.setSetupUrl(ApiConfig.APP_DOMAIN + "api/v2/feed-rule")
    }

    override fun onSuccess(share: Share?, feedId: Long?) {
        showSnackSuccessMessage(getString(R.string.share_sccuess))
    }

    override fun onCustomCallBack(share: Share?) {
        when (share?.ordinal) {

        }
    }

    override fun onCancel(share: Share?) {
        showSnackSuccessMessage(getString(R.string.share_cancel))
    }

    override fun onError(share: Share?, throwable: Throwable?) {
        showSnackSuccessMessage(getString(R.string.share_fail))
    }

    override fun onStart(share: Share?) {


    }

    companion object {
        fun newInstance(): MaskRuleFragment {
            return MaskRuleFragment()
        }
    }

    override fun onDestroyView() {
        // Called before super so the editor view is still reachable when its web content is
        // released.
        editor.destryWeb()
        super.onDestroyView()
    }
}
