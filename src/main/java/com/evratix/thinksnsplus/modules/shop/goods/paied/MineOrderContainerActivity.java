/*
 * Hosts the order pages' view pager fragment and passes it the intent's extras unchanged. Its
 * presenter type is GoodsOrderMsgListPresenter, but componentInject is empty, so nothing is
 * injected in this activity.
 */
package com.evratix.thinksnsplus.modules.shop.goods.paied;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.shop.goods.order.msg.GoodsOrderMsgListPresenter;

/**
 * The user's goods orders: those bought, and for a shopkeeper those sold, with the withdrawal.
 */
public class MineOrderContainerActivity extends TSActivity<GoodsOrderMsgListPresenter, MineOrderContainerViewPagerFragment> {

    @Override
    protected Fragment getFragment() {
        return MineOrderContainerViewPagerFragment.Companion.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
