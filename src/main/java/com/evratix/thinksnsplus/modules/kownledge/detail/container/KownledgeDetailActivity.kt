/*
 * Hosts the knowledge detail page, whose content lives in a container fragment built from the
 * launching intent's extras. The Dagger component is given the same fragment as the presenter's
 * view. The activity pauses and resumes video players with the page, and hands every activity
 * result to the share handler and then to the fragment. On Android P and later it also adapts the
 * window to notched screens.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import cn.jzvd.Jzvd
import cn.jzvd.JzvdMgr
import com.zhiqi.liuhaitools.NotchTools
import com.evratix.baseproject.base.TSActivity
import com.evratix.baseproject.impl.share.UmengSharePolicyImpl
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.data.beans.knowledge.KownledgeBean
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView

class KownledgeDetailActivity : TSActivity<KownledgeDetailContanerPresenter, KownledgeDetailContainerFragment>() {

    /**
     * The extras are passed on whole, so the Parcelable put in by startKownledgeDetailActivity
     * reaches the fragment unchanged.
     */
    override fun getFragment(): KownledgeDetailContainerFragment {
        val intent = intent
        return KownledgeDetailContainerFragment.newInstance(intent.extras)
    }

    override fun componentInject() {
        KownledgeDetailContainerComponentImpl
                .builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(KownledgeDetailModule(mContanierFragment as KownledgeDetailContanerContract.View))
                .build()
                .inject(this)
    }

    /**
     * The video that was still preparing when the page paused: it is released then, so that it
     * does not start playing in the background, and starts again on resume.
     */
    private var preparingVideo: Jzvd? = null

    /**
     * When the check below passes, the videos are released before goOnPlayOnPause runs, so the pause call
     * always comes last.
     */
    override fun onPause() {
        super.onPause()
        JzvdMgr.getCurrentJzvd()?.let {
            if (it.currentState == Jzvd.CURRENT_STATE_PREPARING || it.currentState == Jzvd.CURRENT_STATE_PREPARING_CHANGING_URL) {
                // The player kept is the first-floor one from JzvdMgr, which need not be the
                // current player whose state was just checked.
                preparingVideo = JzvdMgr.getFirstFloor()
                Jzvd.releaseAllVideos()
            }
        }
        CydatraVideoView.goOnPlayOnPause()
    }

    override fun onResume() {
        super.onResume()
        preparingVideo?.startVideo()
        // Cleared right after restarting, so a later resume without a new preparing pause starts
        // nothing.
        preparingVideo = null
        CydatraVideoView.goOnPlayOnResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The share handler sees the result before the fragment, and both see every result
        // regardless of the request code.
        UmengSharePolicyImpl.onActivityResult(requestCode, resultCode, data, this)
        mContanierFragment.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //异形屏适配
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.P) {
            NotchTools.getInstance().adaptNotch(window, this)
        }
    }


    companion object {

        fun startKownledgeDetailActivity(context: Context, kownledgeBean: KownledgeBean) {
            val intent = Intent(context, KownledgeDetailActivity::class.java)
            val bundle = Bundle()
            // The whole bean travels as a Parcelable under this key, which the fragment reads back
            // from the extras.
            bundle.putParcelable("bundle_data_kownledge", kownledgeBean)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
}
