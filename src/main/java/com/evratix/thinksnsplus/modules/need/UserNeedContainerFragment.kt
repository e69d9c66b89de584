/*
 * Two-tab pager showing UserNeedDynamicListFragment instances, one created with "publish" and one
 * with "apply", under a toolbar whose title comes from the help_center string.
 */
package com.evratix.thinksnsplus.modules.need

import android.support.v4.app.Fragment
import android.view.View
import com.evratix.baseproject.base.TSViewPagerFragment
import com.evratix.thinksnsplus.R
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicPresenter
import com.evratix.thinksnsplus.modules.need.user.UserNeedDynamicListFragment

class UserNeedContainerFragment : TSViewPagerFragment<DynamicPresenter>() {

    override fun initTitles(): MutableList<String> {
      return mutableListOf("我发布","我申请")
    }

    /**
     * The fragments are listed in the same order as the titles in initTitles, with "publish" first
     * and "apply" second.
     */
    override fun initFragments(): MutableList<Fragment> {
        return mutableListOf(UserNeedDynamicListFragment.newInstance("publish"),UserNeedDynamicListFragment.newInstance("apply"))
    }

    /**
     * The base setup runs first, then this passes 0 to setLeftImg and shows a divider of height 8
     * with R.color.white as its color.
     */
    override fun initViewPager(rootView: View?) {
        super.initViewPager(rootView)
        mTsvToolbar.setLeftImg(0)
        mTsvToolbar.showDivider(true)
        mTsvToolbar.dividerHeight = 8
        mTsvToolbar.dividerColor = R.color.white
    }

    override fun showToolbar(): Boolean {
        return true
    }

    override fun setCenterTitle(): String {
        return getString(R.string.help_center)
    }

}
