/*
 * Hosts the mask rule screen by supplying a new MaskRuleFragment as its body, with an empty
 * injection step, so no presenter dependencies are set up here.
 */
package com.evratix.thinksnsplus.modules.home.rule

import android.support.v4.app.Fragment
import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.home.mine.MinePresenter

class MaskRuleActivity : TSActivity<MinePresenter, MaskRuleFragment>() {

    override fun getFragment(): Fragment {
        return createFragment()
    }

    override fun componentInject() {

    }

    protected fun createFragment(): MaskRuleFragment {

        return MaskRuleFragment.newInstance()
    }
}
