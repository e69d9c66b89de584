/*
 * Hosts the goods publishing form and relays its activity results and back presses to that
 * fragment. The fragment is built from the intent extras, so an edit start carries the goods into
 * it. The presenter gets the fragment as its view through the module.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;

/**
 * Publishing goods, or editing the goods given under "bundle_edit_goods_bean_data".
 */
public class SendGoodsActivity extends TSActivity<SendGoodsPresenter, SendGoodsFragment> {

    /**
     * The cast makes putExtra take the Parcelable overload, so the goods travel as a Parcelable
     * under that key.
     */
    public static void startForEdit(Activity activity, GoodsBean goods, int requestCode) {
        activity.startActivityForResult(new Intent(activity, SendGoodsActivity.class)
                .putExtra("bundle_edit_goods_bean_data", (Parcelable) goods), requestCode);
    }

    @Override
    protected Fragment getFragment() {
        // All extras go on unchanged, so a plain start (no extras) opens an empty form and
        // startForEdit opens a filled one.
        return SendGoodsFragment.Companion.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        SendGoodsPresenterComponentImpl.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new SendGoodsPresenterModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * The detail editor (1006) and the limit screens (1010) are started by the activity and
     * answer to the form.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The fragment gets every result directly, whatever the request code, and decides what it
        // is for.
        mContanierFragment.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so only the fragment decides whether the screen closes.
        mContanierFragment.onBackPressed();
    }
}
