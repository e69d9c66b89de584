/*
 * Shows the video dynamic list for a user whose id comes from the fragment arguments, with a white
 * status bar and toolbar. Pull-to-refresh and its animation are turned off only when the fragment
 * sits inside PersonalCenterContainerFragment.
 */
package com.evratix.thinksnsplus.modules.dynamic.list.video.collect

import android.os.Bundle
import android.view.View
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.base.AppApplication
import com.evratix.thinksnsplus.modules.dynamic.list.video.DynamicVideoListFragment
import com.evratix.thinksnsplus.modules.personal_center.container.PersonalCenterContainerFragment

class CollectDynamicVideoListFragment : DynamicVideoListFragment() {


    override fun setUseSatusbar() = false

    /**
     * Reads the id that newInstance stored. It is null only if the fragment has no arguments.
     */
    override val currentUserId get() = arguments?.getLong("bundle_user_id")

    override fun isRefreshEnable(): Boolean {
        // Returns false only when the parent is PersonalCenterContainerFragment. Standalone use,
        // including no parent at all, returns true.
        return !(parentFragment != null && parentFragment is PersonalCenterContainerFragment)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        setStatusPlaceholderViewBackgroundColor(R.color.white)
    }

    override fun setToolBarBackgroud() = R.color.white

    override fun isNeedRefreshAnimation(): Boolean {
        return isRefreshEnable()
    }

    companion object {
        /**
         * Passing null explicitly also falls back to getMyUserId, so the stored id is never null.
         */
        fun newInstance(userId: Long? = AppApplication.getMyUserId()): CollectDynamicVideoListFragment {
            val fragment = CollectDynamicVideoListFragment()
            val bundle = Bundle()
            bundle.run {
                putInt("bundle_type", 2)
                putLong("bundle_user_id", userId ?: AppApplication.getMyUserId())
            }
            fragment.arguments = bundle
            return fragment
        }
    }
}
