/*
 * Shows the shop's goods categories as view pager tabs, one goods list per category. The fragment
 * gets its repository in onCreate, then asks for the categories in initView. The pager is built
 * only when they arrive. initTitles and initFragments both walk the shared mCategories list in the
 * same order, so tab i's title always belongs to fragment i.
 */
package com.evratix.thinksnsplus.modules.shop.goods.container;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.base.BaseSubscriber;
import com.evratix.thinksnsplus.data.beans.shop.GoodsCategoriesBean;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;
import com.evratix.thinksnsplus.data.source.repository.ShopRepository;
import com.evratix.thinksnsplus.modules.shop.goods.list.GoodsListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods categories from the server as tabs, each showing its goods.
 */
public class GoodsContainerViewPagerFragment extends TSViewPagerFragment {

    /**
     * Filled by the app component in onCreate; initView casts it to ShopRepository, so the
     * injected instance must be one.
     */
    GoodsRepository goodsRepository;

    /**
     * Starts empty and is only filled in onSuccess; before that, initTitles and initFragments
     * return empty lists.
     */
    private final List<GoodsCategoriesBean> mCategories = new ArrayList<>();

    public static GoodsContainerViewPagerFragment newInstance() {
        return new GoodsContainerViewPagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs here, before initView, so goodsRepository is set when the categories are
        // requested.
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    /**
     * The tabs are made once the categories have come.
     */
    @Override
    protected void initView(View rootView) {
        ((ShopRepository) goodsRepository).getGoodsCategories()
                .compose(this.<List<GoodsCategoriesBean>>bindToLifecycle())
                .subscribe(new BaseSubscriber<List<GoodsCategoriesBean>>() {
            // The subscription is bound to the fragment's lifecycle, so this callback is dropped
            // once the fragment is gone rather than building a pager on a dead view.
            @Override
            protected void onSuccess(List<GoodsCategoriesBean> data) {
                // The categories must be stored before initViewPager, because building the pager
                // reads them back through initTitles and initFragments.
                mCategories.addAll(data);
                initViewPager(rootView);
            }
        });
    }

    @Override
    protected List<String> initTitles() {
        List<String> titles = new ArrayList<>();
        // One title per category, in server order; an empty category list gives a pager with no
        // tabs.
        for (GoodsCategoriesBean category : mCategories) {
            titles.add(category.getName());
        }
        return titles;
    }

    @Override
    protected List<Fragment> initFragments() {
        List<Fragment> fragments = new ArrayList<>();
        for (GoodsCategoriesBean category : mCategories) {
            // Each tab's list fragment takes the category id as its current category, so it loads
            // only that category's goods.
            fragments.add(GoodsListFragment.newInstance(category.getId()));
        }
        return fragments;
    }
}
