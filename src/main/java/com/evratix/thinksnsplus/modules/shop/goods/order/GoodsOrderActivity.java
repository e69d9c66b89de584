/*
 * Hosts the goods order fragment. The fragment gets all the intent's extras, and the order graph
 * uses the fragment as its view. Back presses go wholly to the fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Confirming and paying a goods order; the goods come in the extras under
 * {@link GoodsOrderFragment#BUNDLE_DATA} ("goods_data"), and "is_origin" for the original price.
 */
public class GoodsOrderActivity extends TSActivity<GoodsOrderPresenter, GoodsOrderFragment> {

    @Override
    protected Fragment getFragment() {
        // All the extras go to the fragment, including the goods under "goods_data" and
        // "is_origin".
        return GoodsOrderFragment.Companion.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment as the view, so the fragment must exist when
        // injection runs.
        GoodsOrderDaggerComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new GoodsOrderModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // The activity's own back handling is not called, so leaving the screen is up to the
        // fragment.
        mContanierFragment.onBackPressed();
    }
}
