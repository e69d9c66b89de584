/*
 * Hosts the address list fragment, built from the intent extras, and sends the back button to it.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.list;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * The shipping addresses; with "bundle_is_look" a tap picks one for an order.
 */
public class GoodsAddressListActivity extends TSActivity<GoodsAddressListPresenter, GoodsAddressListFragment> {

    @Override
    protected Fragment getFragment() {
        return GoodsAddressListFragment.Companion.initFragment(getIntent().getExtras());
    }

    /**
     * The page injects itself when its view is made.
     */
    @Override
    protected void componentInject() {
    }

    @Override
    public void onBackPressed() {
        // super is not called, so whether the screen closes is up to the fragment.
        mContanierFragment.onBackPressed();
    }
}
