/*
 * Hosts the tracking records fragment, handing it the intent's extras as its arguments. The
 * launcher puts the express and the order under the fragment's own keys.
 */
package com.evratix.thinksnsplus.modules.shop.goods.order.express.logistics;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.shop.ExpressInfoBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsOrderBean;

/**
 * An express's tracking records; its shopkeeper may delete the express.
 */
public class LogisticListActivity extends TSActivity<LogisticListPresenter, LogisticListFragment> {

    @Override
    protected Fragment getFragment() {
        return LogisticListFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }

    public static final class LogisticListLauncher {

        private LogisticListLauncher() {
        }

        /**
         * Both beans must be given, because the fragment reads the express's id and company and
         * the order's shopkeeper id without null checks. They are cast to Parcelable so the
         * Parcelable overload of putExtra is chosen.
         */
        public static void startLogisticListActivity(Context context, ExpressInfoBean express, GoodsOrderBean order) {
            context.startActivity(new Intent(context, LogisticListActivity.class)
                    .putExtra(LogisticListFragment.BUNDLE_EXPRESS, (Parcelable) express)
                    .putExtra(LogisticListFragment.BUNDLE_ORDER, (Parcelable) order));
        }
    }
}
