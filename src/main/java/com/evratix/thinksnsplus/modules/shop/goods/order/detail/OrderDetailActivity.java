/*
 * Hosts a goods order's detail. The fragment gets all the intent's extras, and the detail graph
 * uses the fragment as its view.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.detail;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * A goods order's detail; the order comes under {@link OrderDetailFragment#BUNDLE_DATA_ORDER}.
 */
public class OrderDetailActivity extends TSActivity<OrderDetailPresenter, OrderDetailFragment> {

    @Override
    protected Fragment getFragment() {
        // The whole extras bundle goes on, so the order under BUNDLE_DATA_ORDER reaches the
        // fragment.
        return OrderDetailFragment.Factory.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment as the view, so the fragment must exist when
        // injection runs.
        OrderDetailDaggerComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new OrderDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
