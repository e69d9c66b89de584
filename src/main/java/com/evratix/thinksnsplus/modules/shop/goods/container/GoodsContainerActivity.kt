/*
 * Hosts the goods container screen: the activity supplies a new GoodsContainerViewPagerFragment as
 * its content and performs no injection of its own.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter

class GoodsContainerActivity : TSActivity<GoodsListPresenter, GoodsContainerViewPagerFragment>() {

    override fun getFragment(): GoodsContainerViewPagerFragment = GoodsContainerViewPagerFragment.newInstance()

    override fun componentInject() {
    }

}
