/*
 * Hosts the buying limit form. The caller's goods data goes in under the fragment's key, and the
 * edited data comes back under the same key.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.limit;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;
import com.evratix.thinksnsplus.modules.shop.goods.send.SendGoodsPresenter;

/**
 * The goods' buying limits: the least one order takes, and how many a buyer may buy in a number
 * of days (or in all). The goods come and go back under "bundle_goods_bean_data".
 */
public class GoodsBuyLimitActivity extends TSActivity<SendGoodsPresenter, GoodsBuyLimitFragment> {

    public static void startGoodsBuyLimitActivity(Activity activity, int requestCode, SendGoodsDataBean data) {
        // The cast picks the Parcelable overload; the caller chooses the request code and later
        // matches it.
        activity.startActivityForResult(new Intent(activity, GoodsBuyLimitActivity.class)
                .putExtra(GoodsBuyLimitFragment.BUNDLE_GOODS_BEAN_DATA, (Parcelable) data), requestCode);
    }

    @Override
    protected Fragment getFragment() {
        // The extras go through whole, so the fragment finds the data under
        // BUNDLE_GOODS_BEAN_DATA.
        return GoodsBuyLimitFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
