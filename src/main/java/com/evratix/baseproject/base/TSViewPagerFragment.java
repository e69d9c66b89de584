package com.evratix.baseproject.base;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.evratix.baseproject.widget.TabSelectView;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.List;

/**
 * A page of tabs: a tab bar over a pager of fragments, one per title.
 */
public abstract class TSViewPagerFragment<P extends IBasePresenter> extends TSFragment<P> {

    protected TabSelectView mTsvToolbar;
    protected ViewPager mVpFragment;
    protected List<Fragment> mFragmentList;
    protected List<String> mTitleList;
    protected TSViewPagerAdapter tsViewPagerAdapter;

    protected abstract List<String> initTitles();

    protected abstract List<Fragment> initFragments();

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_ts_viewpager;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        initViewPager(rootView);
    }

    @Override
    protected void initData() {
    }

    /**
     * Binds the tab bar and the pager of the body layout (ids tsv_toolbar, vp_fragment).
     */
    protected void initViewPager(View rootView) {
        mTsvToolbar = rootView.findViewById(R.id.tsv_toolbar);
        mVpFragment = rootView.findViewById(R.id.vp_fragment);
        mTsvToolbar.setXOffset(getXOffset());
        mTsvToolbar.setYOffset(getYOffset());
        mTsvToolbar.setTabTextSize(getTabTextSize());
        mTsvToolbar.setDefaultTabLinehegiht(setDefaultTabLineHeight());
        mTsvToolbar.setAdjustMode(isAdjustMode());
        mTsvToolbar.setTabSpacingStart(tabSpacing());
        mTsvToolbar.setIndicatorMode(setIndicatorMode());
        mTsvToolbar.setLeftClickListener(this, this::setLeftClick);
        mTsvToolbar.setLeftImg(setLeftImg());
        mTitleList = initTitles();
        mTsvToolbar.initTabView(mVpFragment, mTitleList);
        CommonNavigatorAdapter navigatorAdapter = getCommonNavigatorAdapter();
        if (navigatorAdapter != null) {
            mTsvToolbar.setNavigatorAdapter(navigatorAdapter);
        }
        mFragmentList = initFragments();
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(mFragmentList);
        mVpFragment.setAdapter(tsViewPagerAdapter);
        mVpFragment.setOffscreenPageLimit(getOffsetPage());
    }

    /**
     * The tab bar's own title views and indicator, in place of the plain tabs; null for the plain
     * tabs.
     */
    protected CommonNavigatorAdapter getCommonNavigatorAdapter() {
        return null;
    }

    /**
     * How many pages on each side of the shown one stay loaded.
     */
    protected int getOffsetPage() {
        return 1;
    }

    /**
     * The titles' size as a dimension resource, 0 for the default.
     */
    protected int getTabTextSize() {
        return 0;
    }

    /**
     * The underline's height as an integer resource in dp, 0 for the default.
     */
    protected int setDefaultTabLineHeight() {
        return 0;
    }

    /**
     * The space between tabs, in pixels.
     */
    protected int tabSpacing() {
        return 0;
    }

    /**
     * The underline's inset from the sides of its tab, in dp.
     */
    protected int getXOffset() {
        return 0;
    }

    /**
     * The underline's distance above the bottom, in dp.
     */
    protected int getYOffset() {
        return 0;
    }

    protected boolean isAdjustMode() {
        return true;
    }

    /**
     * One of TabSelectView's INDICATOR_MODE_ values.
     */
    protected int setIndicatorMode() {
        return TabSelectView.INDICATOR_MODE_WRAP_CONTENT;
    }
}
