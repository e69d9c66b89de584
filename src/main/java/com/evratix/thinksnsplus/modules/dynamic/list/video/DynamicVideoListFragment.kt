package com.evratix.thinksnsplus.modules.dynamic.list.video

import android.os.Bundle
import android.view.View
import com.evratix.baseproject.base.TSFragment
import com.evratix.thinksnsplus.R

/**
 * The video dynamics in two columns. So far only the page that the tabs showing it open, empty;
 * its list comes with the video dynamics screen.
 */
open class DynamicVideoListFragment : TSFragment<DynamicVideoListContract.Presenter>() {

    override fun getBodyLayoutId(): Int {
        return R.layout.fragment_empty
    }

    override fun showToolbar(): Boolean {
        return false
    }

    override fun initView(rootView: View?) {
    }

    /**
     * The user whose video dynamics are listed; null: the logged-in user.
     */
    open fun getCurrentUserId(): Long? = null

    protected open fun isRefreshEnable(): Boolean = true

    protected open fun isNeedRefreshAnimation(): Boolean = true

    override fun initData() {
    }

    companion object {
        fun newInstance(bundle: Bundle?): DynamicVideoListFragment {
            val fragment = DynamicVideoListFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
