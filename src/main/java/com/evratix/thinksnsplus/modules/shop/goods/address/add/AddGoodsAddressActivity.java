/*
 * Hosts the address form fragment, built from the intent extras, and injects the presenter through
 * a component given the app component and a module that wraps that fragment. It also passes the
 * area picker's result on to the fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.address.add;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Adds a shipping address, or edits the one given as "bundle_goods_address"; the saved address
 * (or the deleted one's id) is the result.
 */
public class AddGoodsAddressActivity extends TSActivity<AddGoodsAddressPresenter, AddGoodsAddressFragment> {

    @Override
    protected Fragment getFragment() {
        // The extras go on as they are; Android returns null here when the intent carries none.
        return AddGoodsAddressFragment.Companion.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        AddGoodsAddressPresenterComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .addGoodsAddressModule(new AddGoodsAddressModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * The area chosen in the area list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, such as a cancelled pick, leaves the form unchanged; the
        // requestCode is not checked, so every OK result goes to the fragment.
        if (resultCode == RESULT_OK) {
            mContanierFragment.onAreaUpdated(data);
        }
    }
}
