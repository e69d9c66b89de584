/*
 * Shows one goods' detail tab: the text above, the content pictures, the text below and the buying
 * notes. The goods arrive as a parcelable argument and are read in initView. updateGoodsBean lets
 * a container swap in fresher goods later. showGoods rebuilds every field and picture from
 * mGoodsBean each time it runs.
 */
package com.evratix.thinksnsplus.modules.shop.goods.detail;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.utils.ImageUtils;

/**
 * The goods' detail tab: the text above, the content pictures, the text below and the buying
 * notes.
 */
public class GoodsDetailFragment extends TSFragment<IBasePresenter> {

    /**
     * The argument key under which newInstance stores the goods and initView reads them back.
     */
    private static final String BUNDLE_GOODS = "bundle_data_goods";

    private GoodsBean mGoodsBean;

    public static GoodsDetailFragment newInstance(GoodsBean goodsBean) {
        GoodsDetailFragment fragment = new GoodsDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable(BUNDLE_GOODS, goodsBean);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_shopa_goods_detail;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // The goods are read from the arguments each time the view is made, so they must have been
        // passed through newInstance.
        mGoodsBean = getArguments().getParcelable(BUNDLE_GOODS);
        showGoods();
    }

    /**
     * The goods as edited.
     */
    public void updateGoodsBean(GoodsBean goodsBean) {
        // showGoods needs mRootView, so while there is no view only the field changes.
        mGoodsBean = goodsBean;
        if (mRootView != null) {
            showGoods();
        }
    }

    private void showGoods() {
        // Every lookup below goes through mRootView, so this must only run once the view exists.
        View root = mRootView;
        ((TextView) root.findViewById(R.id.tv_top_text)).setText(mGoodsBean.getTop_text());
        ((TextView) root.findViewById(R.id.tv_bottom_text)).setText(mGoodsBean.getBottom_text());
        ((TextView) root.findViewById(R.id.tv_buying_read)).setText(mGoodsBean.getBuying_read());
        LinearLayout images = root.findViewById(R.id.ll_content_images);
        // Clears the previous pictures first, so a second showGoods after an update does not add
        // the same pictures twice.
        images.removeAllViews();
        // Goods without content pictures leave the picture area empty.
        if (mGoodsBean.getContent_images() != null) {
            for (ImageBean image : mGoodsBean.getContent_images()) {
                ImageView imageView = new ImageView(getContext());
                // Each picture fills the row's width and takes its height from its content, then
                // loads from the image's URL.
                images.addView(imageView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                ImageUtils.loadImageDefault(imageView, image.getUrl());
            }
        }
    }
}
