/*
 * Screen that hosts UserNeedContainerFragment through the TSActivity base, typed with
 * DynamicPresenter.
 */
package com.evratix.thinksnsplus.modules.need

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicPresenter

class UserNeedContainerActivity:TSActivity<DynamicPresenter,UserNeedContainerFragment>(){


    protected fun newFragment(): UserNeedContainerFragment {
        return UserNeedContainerFragment()
    }

    /**
     * Each call builds a new fragment through newFragment; componentInject injects nothing here.
     */
    override fun getFragment(): UserNeedContainerFragment =newFragment()

    override fun componentInject() {
    }

}
