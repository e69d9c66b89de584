/*
 * Hosts the detail form and its publishing presenter. The start method passes the form data and
 * both photo lists as extras, and they reach the fragment unchanged. Back presses go only to the
 * fragment.
 */
package com.evratix.thinksnsplus.modules.shop.goods.send.edit_detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.SendGoodsDataBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * The goods' detail (text above and below, detail images) and publishing them; the form's data
 * comes back to the publishing screen (request 1006) when the user goes back.
 */
public class EditGoodsDetailActivity extends TSActivity<EditGoodsDetailPresenter, EditGoodsDetailFragment> {

    public static void startEditGoodsDetailActivity(Context context, SendGoodsDataBean data,
                                                    ArrayList<ImageBean> goodsPhotos, ArrayList<ImageBean> contentPhotos) {
        // The cast picks the Serializable overload for the form data. Both ArrayLists also go
        // through putExtra's Serializable overload.
        Intent intent = new Intent(context, EditGoodsDetailActivity.class)
                .putExtra(EditGoodsDetailFragment.BUNDLE_SEND_GOODS_DATA, (Serializable) data)
                .putExtra(EditGoodsDetailFragment.BUNDLE_SEND_GOODS_SELECTED_LOCAL_PHOTOS, goodsPhotos)
                .putExtra(EditGoodsDetailFragment.BUNDLE_SEND_GOODS_CONTENT_SELECTED_LOCAL_PHOTOS, contentPhotos);
        ((Activity) context).startActivityForResult(intent, 1006);
    }

    @Override
    protected Fragment getFragment() {
        // Hands the fragment the same keys the start method wrote.
        return EditGoodsDetailFragment.Companion.initFragment(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
        DaggerEditGoodsDetailPresenterComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new EditGoodsDetailModule(mContanierFragment))
                .build()
                .inject(this);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the fragment decides whether to close and what result to send
        // back.
        mContanierFragment.onBackPressed();
    }
}
