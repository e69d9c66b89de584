package com.evratix.thinksnsplus.modules.shop.goods.container;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.source.repository.GoodsRepository;

import java.util.ArrayList;
import java.util.List;

/**
 * The goods categories as tabs, injected from the app-wide graph. Its tabs come with the shop
 * step (README: what is in the build).
 */
public class GoodsContainerViewPagerFragment extends TSViewPagerFragment {

    GoodsRepository goodsRepository;

    public static GoodsContainerViewPagerFragment newInstance() {
        return new GoodsContainerViewPagerFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppApplication.AppComponentHolder.getAppComponent().inject(this);
    }

    @Override
    protected List<String> initTitles() {
        return new ArrayList<>();
    }

    @Override
    protected List<Fragment> initFragments() {
        return new ArrayList<>();
    }
}
