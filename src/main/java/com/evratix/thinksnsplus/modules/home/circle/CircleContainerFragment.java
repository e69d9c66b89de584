/*
 * Builds a five-tab pager screen of circle lists, video lists and a circle-selection page, with a
 * MagicIndicator title strip and a search entry. initViewPager creates the page and title lists,
 * connects a CommonNavigator to the ViewPager, and installs a page listener. That listener sends
 * tourists who land on any tab other than index 1 or 2 to a login prompt and then back to tab 2.
 * On every other page change it rebuilds the title views so the current tab is drawn larger and
 * bold. The comment-click listener given to newInstance is passed to both CircleListFragment
 * pages, so it must be set before initFragments runs.
 */
package com.evratix.thinksnsplus.modules.home.circle;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evratix.baseproject.base.TSViewPagerAdapter;
import com.evratix.baseproject.base.TSViewPagerFragment;
import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.DeviceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.dynamic.list.DynamicFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.video.DynamicVideoListFragment;
import com.evratix.thinksnsplus.modules.home.circle.list.CircleListFragment;
import com.evratix.thinksnsplus.modules.register.selectcircle.SelectCircleFragment;
import com.evratix.thinksnsplus.modules.search.container.SearchContainerActivity;
import com.evratix.thinksnsplus.modules.shortvideo.list.TandianVideoListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

/**
 * @Describe 圈子、搜索的容器fragment
 */

public class CircleContainerFragment extends TSViewPagerFragment {

    @BindView(R.id.mg_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.tv_search)
    TextView mTvSearch;
    CommonNavigator navigator;

    /**
     * Handed to the two circle list pages when initFragments builds them, so reassigning it
     * afterwards does not reach pages that already exist.
     */
    private DynamicFragment.OnCommentClickListener commentClickListener;

    /**
     * Stores the listener before returning, so the later initFragments call can pass it on to the
     * circle pages.
     */
    public static CircleContainerFragment newInstance(DynamicFragment.OnCommentClickListener commentClickListener) {
        CircleContainerFragment fragment = new CircleContainerFragment();
        fragment.setCommentClickListener(commentClickListener);
        return fragment;
    }

    public void setCommentClickListener(DynamicFragment.OnCommentClickListener commentClickListener) {
        this.commentClickListener = commentClickListener;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_circle_container;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected boolean setUseSatusbar() {
        return true;
    }

    @Override
    protected boolean setUseStatusView() {
        return false;
    }

    /**
     * Forwards visibility to the child pages. When this fragment is shown, only the page at the
     * pager's current item is marked visible; when it is hidden, every page is marked hidden. For
     * example, shown with current item 1, the pages receive false, true, false, false, false.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Skips forwarding while the page list has not been built yet.
        if (mFragmentList != null) {
            for (int i = 0, size = mFragmentList.size(); i < size; i++) {
                boolean show = false;
                if (isVisibleToUser) {
                    // mVpFragment is assigned before mFragmentList in initViewPager, so it is
                    // already set whenever the list is non-null.
                    show = i == mVpFragment.getCurrentItem();
                }
                else {
                    show = isVisibleToUser;
                }
                ((Fragment) mFragmentList.get(i)).setUserVisibleHint(show);
            }
        }
    }

    /**
     * Titles are matched to pages by position and must keep the same count and order as
     * initFragments. The navigator's tab count is read from this list.
     */
    @Override
    protected List<String> initTitles() {

        return Arrays.asList(
                getString(R.string.circle_mine),
                getString(R.string.guangjie),
                getString(R.string.tandian),
                getString(R.string.shuashua),
                getString(R.string.universal));
    }

    /**
     * Indices 0 and 3 are CircleListFragment pages with types 0 and 1. Index 4 is the
     * circle-selection page. Indices 1 and 2 are the only tabs the page listener lets tourists
     * stay on.
     */
    @Override
    protected List<Fragment> initFragments() {
        // Passed only to SelectCircleFragment at index 4; the video page at index 1 gets its own
        // empty Bundle.
        Bundle mBundle = new Bundle();
        mBundle.putInt("bundle_page_type", 1);
        return Arrays.asList(
                CircleListFragment.newInstance(0, commentClickListener),
                DynamicVideoListFragment.Companion.newInstance(new Bundle()),
                TandianVideoListFragment.Companion.newInstance(),
                CircleListFragment.newInstance(1, commentClickListener),
                SelectCircleFragment.newInstance(mBundle));
    }

    /**
     * No presenter is kept, so the argument is ignored.
     */
    @Override
    public void setPresenter(Object presenter) {

    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        // Adds top padding equal to the status bar height, so the top container's content starts
        // below the status bar.
        rootView.findViewById(R.id.fl_top_container).setPadding(0, DeviceUtils.getStatuBarHeight(getContext()), 0, 0);
        // Logged-in users open SearchContainerActivity with argument 2. Tourists get the login
        // popup instead and do not reach search.
        mTvSearch.setOnClickListener(v -> {
            boolean closeLogin = AppApplication.getInstance().getAuthRepository().isTourist() ? false : true;
            if (closeLogin) {
                SearchContainerActivity.startSearchContainerActivity(mActivity, 2);
            } else {
                showLoginPop();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Selects tab 1, which tourists are allowed to view.
        mVpFragment.setCurrentItem(1);
    }

    /**
     * Replaces the base pager setup. mVpFragment, mFragmentList, mTitleList and tsViewPagerAdapter
     * are all assigned here, in an order that later calls depend on.
     */
    @Override
    protected void initViewPager(View rootView) {
        mVpFragment = (ViewPager) rootView.findViewById(R.id.vp_fragment);
        mMagicIndicator.setBackgroundColor(Color.WHITE);
        // Copies into ArrayLists because Arrays.asList returns a fixed-size list.
        mFragmentList = new ArrayList<>(initFragments());
        mTitleList = new ArrayList<>(initTitles());

        navigator = new CommonNavigator(mActivity);
        // With adjust mode off, the titles keep their own widths instead of being stretched to
        // fill the strip.
        navigator.setAdjustMode(false);
        CommonNavigatorAdapter commonNavigatorAdapter = getCommonNavigatorAdapter();
        navigator.setAdapter(commonNavigatorAdapter);
        mMagicIndicator.setNavigator(navigator);
        // Keeps the indicator in step with the pager's scrolling and page selection.
        ViewPagerHelper.bind(mMagicIndicator, mVpFragment);
        tsViewPagerAdapter = new TSViewPagerAdapter(getChildFragmentManager());
        tsViewPagerAdapter.bindData(mFragmentList);
        mVpFragment.setAdapter(tsViewPagerAdapter);
        // Four pages on each side are kept alive. With five pages, every page stays within reach
        // of any position; from index 0, for example, indices 1 to 4 are all within four.
        mVpFragment.setOffscreenPageLimit(4);
        mVpFragment.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //游客只能查看第二、三个tab，其余需要登录
                boolean closeLogin = AppApplication.getInstance().getAuthRepository().isTourist() ? false : true;
                boolean showVisitor = (mVpFragment.getCurrentItem() != 1) && (mVpFragment.getCurrentItem() != 2);
                // Example: a tourist taps tab 4, which shows the popup and moves the pager to
                // index 2. That selection of index 2 passes this check and refreshes the titles.
                if (!closeLogin && showVisitor) {
                    showLoginPop();
                    mVpFragment.setCurrentItem(2);
                } else {
                    // Rebuilds every title view through getTitleView, so the bold 15sp style moves
                    // to the newly selected tab.
                    commonNavigatorAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mVpFragment.setCurrentItem(0);
    }

    /**
     * getTitleView reads the pager's current item when it runs, so the selected style is only
     * updated when the adapter is notified of a data change.
     */
    @Override
    protected CommonNavigatorAdapter getCommonNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count is tied to mTitleList, which must already be built when the
                // navigator first asks for it.
                return mTitleList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setText(String.valueOf(mTitleList.get(index)));
                simplePagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.text_share));//字体默认色
                simplePagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.text_share));//没选中的颜色
                simplePagerTitleView.setSelectedColor(ContextCompat.getColor(context, R.color.colorW1));//选中后的颜色
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                simplePagerTitleView.setTypeface(Typeface.DEFAULT);
                // The selected tab uses colorW1, 15sp and bold; the other tabs keep text_share,
                // 13sp and the default typeface.
                if (mVpFragment.getCurrentItem() == index) {
                    simplePagerTitleView.setTextColor(ContextCompat.getColor(context, R.color.colorW1));
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    simplePagerTitleView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                // Tapping a title smooth-scrolls the pager, which runs the page listener and its
                // tourist check.
                simplePagerTitleView.setOnClickListener(v -> mVpFragment.setCurrentItem(index, true));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // Converts a line height of 1.5dp to pixels for the current screen density.
                indicator.setLineHeight(ConvertUtils.dp2px(context, 1.5f));
                indicator.setMode(1);
                indicator.setColors(ContextCompat.getColor(context, R.color.line_green));
                return indicator;
            }
        };
    }
}
