/*
 * Hosts the shop's home fragment, where goods sell for coins.
 */
package com.evratix.thinksnsplus.modules.shop.goods.home;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListPresenter;

/**
 * The shop home, where goods sell for coins; the fragment injects its own presenter.
 */
public class GoodsHomeActivity extends TSActivity<GoodsListPresenter, GoodsHomeFragment> {

    @Override
    protected Fragment getFragment() {
        return GoodsHomeFragment.Companion.initFragment();
    }

    /**
     * Left empty: no graph is built here, because the fragment injects its own presenter.
     */
    @Override
    protected void componentInject() {
    }
}
