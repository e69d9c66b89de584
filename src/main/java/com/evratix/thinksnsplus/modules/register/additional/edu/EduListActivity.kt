/*
 * Hosts the education or work experience list screen: the fragment is built from this activity's
 * intent extras, and back presses are handed to the container fragment so that it can return its
 * list as the result.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu

import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity

class EduListActivity : TSActivity<EduListPresenter, EduListFragment>() {

    override fun getFragment(): Fragment? {
        return buildFragment()
    }

    /**
     * Left empty; injection happens in EduListFragment.initView instead.
     */
    override fun componentInject() {
    }

    override fun onBackPressed() {
        mContanierFragment.onBackPressed()
    }

    protected fun buildFragment(): EduListFragment {
        return EduListFragment.initFragment(intent.extras)
    }
}
