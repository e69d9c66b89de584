/*
 * Starts the express form for an order by putting the express and the order into the intent. The
 * activity then forwards all extras unchanged as the fragment's arguments.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

/**
 * The shopkeeper enters an order's express (company and number), or changes the express given.
 */
public class ExpressInputActivity extends TSActivity<IBasePresenter, ExpressInputFragment> {

    /**
     * Pass null as express to add a new one; a non-null express is edited instead. order must be
     * set, because adding reads its id. Both beans are cast to Parcelable so that the Parcelable
     * overload of putExtra is chosen.
     */
    public static void startExpressInputActivity(Context context, ExpressInfoBean express, GoodsOrderBean order) {
        context.startActivity(new Intent(context, ExpressInputActivity.class)
                .putExtra(ExpressInputFragment.BUNDLE_EXPRESS, (Parcelable) express)
                .putExtra(ExpressInputFragment.BUNDLE_ORDER, (Parcelable) order));
    }

    @Override
    protected Fragment getFragment() {
        ExpressInputFragment fragment = new ExpressInputFragment();
        // The intent's extras become the arguments, which is where the fragment looks up
        // BUNDLE_EXPRESS and BUNDLE_ORDER.
        fragment.setArguments(getIntent().getExtras());
        return fragment;
    }

    @Override
    protected void componentInject() {
    }
}
