/*
 * Shows goods in two columns, filtered by category or key words. A tap opens the goods' detail.
 * The fragment builds its own injection graph in initView, before the base list setup runs. The
 * category comes from the arguments and can be switched later. The presenter reads the category,
 * key words, seller and collection filters back through the View getters.
 */
package com.evratix.thinksnsplus.modules.shop.goods.list;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.shop.GoodsBean;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.modules.shop.goods.detail.container.GoodsDetailActivity;
import com.evratix.thinksnsplus.utils.ImageUtils;
import com.evratix.thinksnsplus.utils.ShopUtils;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * Goods in two columns, of one category or found by key words; a tap opens the goods detail.
 */
public class GoodsListFragment extends TSListFragment<GoodsListContract.Presenter, GoodsBean>
        implements GoodsListContract.View, MultiItemTypeAdapter.OnItemClickListener {

    /**
     * The argument key for the category id; when it is absent, the category stays null, which the
     * contract treats as all categories.
     */
    private static final String BUNDLE_CATEGORY_ID = "bundle_goods_category_id";

    /**
     * Filled by inject(this) in initView.
     */
    GoodsListPresenter presenter;

    /**
     * Returned by getKeyWords; null unless something sets it.
     */
    protected String searchKey;

    /**
     * Null means all categories. The negative ids stand for the home's price ranges.
     */
    private Long mCurrenCategoryId;

    /**
     * The goods of the category.
     */
    public static GoodsListFragment newInstance(Long categoryId) {
        GoodsListFragment fragment = new GoodsListFragment();
        Bundle bundle = new Bundle();
        // putLong takes a primitive long, so a null categoryId throws a NullPointerException on
        // unboxing; callers must pass an id.
        bundle.putLong(BUNDLE_CATEGORY_ID, categoryId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Whether the page loads its goods on entry.
     */
    protected boolean autoLoadInitData() {
        // Subclasses return false to keep initData from loading on entry.
        return true;
    }

    @Override
    protected void initView(View rootView) {
        // Injection runs before super.initView, so the presenter is in place when the base list
        // sets itself up.
        GoodsListComponentImpl.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .goodsListModule(new GoodsListModule(this))
                .build()
                .inject(this);
        if (getArguments() != null && getArguments().containsKey(BUNDLE_CATEGORY_ID)) {
            mCurrenCategoryId = getArguments().getLong(BUNDLE_CATEGORY_ID);
        }
        super.initView(rootView);
    }

    @Override
    protected void initData() {
        // When autoLoadInitData returns false, the base initData never runs, so nothing loads
        // until something else asks.
        if (autoLoadInitData()) {
            super.initData();
        }
    }

    @Override
    protected RecyclerView.LayoutManager getLayoutManager() {
        // Two goods per row.
        return new GridLayoutManager(getContext(), 2);
    }

    @Override
    protected RecyclerView.Adapter getAdapter() {
        // The adapter binds mListDatas directly, so the base list's data changes show without
        // copying.
        CommonAdapter<GoodsBean> adapter = new CommonAdapter<GoodsBean>(getContext(), R.layout.item_shopa_goods, mListDatas) {
            @Override
            protected void convert(ViewHolder holder, GoodsBean goods, int position) {
                holder.setText(R.id.tv_goods_name, goods.getTitle());
                // The price text combines the money price and the coin score with the presenter's
                // coins name, in the two given colours.
                holder.setText(R.id.tv_goods_price, ShopUtils.convertDisplayPriceWithColorForKownledge(getContext(),
                        goods.getPrice(), goods.getScore(), mPresenter.getGoldName(), R.color.themeColor, R.color.colorT1));
                // The cover is set only when the first photo has an image; otherwise the view
                // keeps whatever the layout shows.
                if (goods.getPhotos() != null && !goods.getPhotos().isEmpty() && goods.getPhotos().get(0).getImage() != null) {
                    ImageUtils.loadImageDefault(holder.getImageViwe(R.id.iv_goods_cover), goods.getPhotos().get(0).getImage().getUrl());
                }
            }
        };
        // Taps come back to onItemClick below.
        adapter.setOnItemClickListener(this);
        return adapter;
    }

    /**
     * Shows the goods of the category from the next refresh on.
     */
    protected void toogleCategories(GoodsCategoriesBean category) {
        // Only the id changes; the goods shown change when the list next loads.
        mCurrenCategoryId = category.getId();
    }

    @Override
    public Long getCurrenCategoryId() {
        return mCurrenCategoryId;
    }

    @Override
    public Long getUserId() {
        // Always null, so the list is never limited to one seller.
        return null;
    }

    @Override
    public String getKeyWords() {
        return searchKey;
    }

    @Override
    public String getCollect() {
        // Always null, so the list is never limited to the collected goods.
        return null;
    }

    @Override
    public void updateGoodsCategories(List<GoodsCategoriesBean> data) {
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
        // The position counts header rows, so they are subtracted first. With one header, a tap at
        // position 3 opens mListDatas.get(2).
        GoodsDetailActivity.Companion.start(mActivity, mListDatas.get(position - mHeaderAndFooterWrapper.getHeadersCount()));
    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        // Returns false, so long presses are not consumed.
        return false;
    }
}
