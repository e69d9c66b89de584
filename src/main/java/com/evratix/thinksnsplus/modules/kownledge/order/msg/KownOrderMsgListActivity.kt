/*
 * Hosts the order message list screen by passing the launching intent's extras to a new
 * KownOrderMsgListFragment; componentInject does nothing here.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg

import com.evratix.baseproject.base.TSActivity

class KownOrderMsgListActivity : TSActivity<KownOrderMsgListPresenter, KownOrderMsgListFragment>() {

    override fun getFragment(): KownOrderMsgListFragment {
        return KownOrderMsgListFragment.initFragment(intent.extras)
    }

    override fun componentInject() {

    }


}
