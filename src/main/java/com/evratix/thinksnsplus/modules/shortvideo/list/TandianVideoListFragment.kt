/*
 * A video list fragment that builds on VideoListFragment, switching its shared adapter into
 * Tandian mode and keeping refresh, load-more and center loading on. Playback through
 * CydatraVideoView follows both fragment visibility and lifecycle: it pauses when the fragment is
 * hidden or paused, resumes when it is shown again, and is released with the view. After each
 * successful network load it keeps requesting pages until the list holds two pages.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list

import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import cn.jzvd.JzvdMgr

import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean
import com.evratix.thinksnsplus.modules.shortvideo.helper.CydatraVideoView

/**
 * des : 碳点视频列表
 */
class TandianVideoListFragment : VideoListFragment() {

    companion object {
        /**
         * Use this factory rather than the constructor, because it is what puts "dynamic_type" =
         * "tandian" into the arguments.
         */
        fun newInstance(): TandianVideoListFragment {
            val tandianVideoListFragment = TandianVideoListFragment()
            val bundle = Bundle()
            bundle.putString("dynamic_type", "tandian")
            tandianVideoListFragment.arguments = bundle
            return tandianVideoListFragment
        }
    }

    override fun getstatusbarAndToolbarHeight(): Int {
        return 0
    }

    override fun getQATopicId(): Long {
        return java.lang.Long.MAX_VALUE
    }

    override fun isRefreshEnable(): Boolean {
        return true
    }

    override fun isLoadingMoreEnable(): Boolean {
        return true
    }

    override fun isNeedRefreshDataWhenComeIn(): Boolean {
        return true
    }

    override fun needShowDanmak(): Boolean {
        return false
    }

    override fun setUseCenterLoading(): Boolean {
        return true
    }

    override fun getFooterView(): View? {
        // Inflating with a null parent drops the XML layout params, so they are set explicitly so
        // the footer fills the width.
        mFooterView = LayoutInflater.from(context).inflate(R.layout.view_refresh_footer, null)
        mTvNoMoredataText = mFooterView.findViewById(R.id.tv_no_moredata_text)
        mFooterView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return mFooterView
    }

    override fun onNetResponseSuccess(data: MutableList<DynamicDetailBean>, isLoadMore: Boolean) {
        super.onNetResponseSuccess(data, isLoadMore)
        // 列表数据不足两页时继续加载
        if (mListDatas.size < DEFAULT_PAGE_DB_SIZE * 2) {
            requestMoreData()
        }
    }

    override fun getAdapter(): RecyclerView.Adapter<*> {
        // The cast fails at runtime if the parent ever returns a different adapter type.
        val adapter = super.getAdapter() as VideoListAdapter
        adapter.setTandianMode(true)
        return adapter
    }


    override fun handleReceiveData(data: List<DynamicDetailBean>?, isLoadMore: Boolean, isFromCache: Boolean) {
        super.handleReceiveData(data, isLoadMore, isFromCache)
        // Runs after every delivery, cached ones included, so the center loading view is closed
        // even when no network data arrives.
        closeLoadingView()
    }


    override fun onCommentCountUpdate(isSuccess: Boolean?, commentCount: Int) {
        super.onCommentCountUpdate(isSuccess, commentCount)

    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        //fragment是否显示
        if (isVisibleToUser && mListDatas.isEmpty()) {
            mPresenter?.requestNetData(0L, false)
        } else if (isVisibleToUser) {//判断是否从打开评论页面
            CydatraVideoView.resumeVideo()
            // Only when JzvdMgr.getCurrentJzvd() returns null is the list refreshed; a non-null value leaves the
            // current list and playback position as they are.
            if (JzvdMgr.getCurrentJzvd() == null) {
                refreshData()
            } else {
                println("-------------------mCommentContainer = " + JzvdMgr.getCurrentJzvd().currentState)
            }
        } else {//当前界面不可见
            CydatraVideoView.pauseVideo()
        }
    }

    override fun onPause() {
        super.onPause()
        CydatraVideoView.pauseVideo()
    }

    override fun onResume() {
        super.onResume()
        // The check keeps a hidden tab from starting playback when the host activity resumes.
        if (userVisibleHint) {
            CydatraVideoView.resumeVideo()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Players are released together with the view, so a recreated view starts without any
        // player.
        CydatraVideoView.releaseVideos()
    }

    override fun showVideoToolbar(): Boolean {
        return true
    }

}
