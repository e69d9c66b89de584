/*
 * Hosts the goods-order message list screen by supplying a GoodsOrderMsgListFragment built from
 * the launching intent's extras, and its componentInject does nothing.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.msg

import com.evratix.baseproject.base.TSActivity

class GoodsOrderMsgListActivity:TSActivity<GoodsOrderMsgListPresenter,GoodsOrderMsgListFragment>() {
    override fun getFragment(): GoodsOrderMsgListFragment = createFragment()

    override fun componentInject() {
    }

    protected fun createFragment(): GoodsOrderMsgListFragment = GoodsOrderMsgListFragment.initFragment(intent.extras)
}
