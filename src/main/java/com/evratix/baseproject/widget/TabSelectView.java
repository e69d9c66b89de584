/*
 * Builds its layout in code: a 48dp bar holding the left button, a horizontal scroller with the
 * tab row, and the right button, which is hidden until shown, with a divider view under the bar.
 * initTabView ties it to a ViewPager both ways: a tab tap sets the pager's page, and the pager's
 * page changes call select to recolor titles and show one underline. Style setters only affect
 * tabs built afterwards, so call them before initTabView or notifyDataSetChanged.
 * setNavigatorAdapter swaps the plain tabs for a MagicIndicator and must follow initTabView, since
 * notifyDataSetChanged clears the row again.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A title bar of tabs bound to a ViewPager: a left and a right button around a row of titles,
 * the selected one underlined, and an optional divider below.
 */
public class TabSelectView extends LinearLayout {

    /**
     * The underline spans the whole tab.
     */
    public static final int INDICATOR_MODE_MATCH_EDGE = 0;
    /**
     * The underline spans the title's text.
     */
    public static final int INDICATOR_MODE_WRAP_CONTENT = 1;

    /**
     * Selected titles, every underline and both buttons use COLOR_SELECTED; the other titles use
     * COLOR_NORMAL.
     */
    private static final int COLOR_NORMAL = 0xFF999999;
    private static final int COLOR_SELECTED = 0xFF333333;

    /**
     * Public, so callers can style the left button directly; setLeftImg and setLeftClickListener
     * act on the same view.
     */
    public TextView tvToolbarLeft;
    private final TextView mTvRight;
    private final LinearLayout mTabContainer;
    private final View mDivider;

    private ViewPager mViewPager;
    /**
     * Parallel lists filled by addTab, one entry per tab in order; select reads both by the same
     * index, so they are always cleared and filled together.
     */
    private final List<TextView> mTitleViews = new ArrayList<>();
    private final List<View> mLineViews = new ArrayList<>();
    /**
     * A dimension resource id, read when a tab is built; 0 keeps the TextView's default size.
     */
    private int mTabTextSize;
    /**
     * An integer resource id whose value is the underline height in dp; 0 means 2dp.
     */
    private int mLineHeightRes;
    private int mXOffset;
    private int mYOffset;
    /**
     * Pixels: addTab gives the first tab the full spacing on its left and every tab half of it on
     * each side.
     */
    private int mTabSpacing;
    private int mIndicatorMode = INDICATOR_MODE_WRAP_CONTENT;
    private boolean mAdjustMode = true;
    /**
     * The divider's height in pixels.
     */
    private int mDividerHeight = 1;
    /**
     * A color resource id, not a color; setDividerColor resolves it.
     */
    private int mDividerColor = android.R.color.darker_gray;

    public interface TabLeftRightClickListener {
        void buttonClick();
    }

    public TabSelectView(Context context) {
        this(context, null);
    }

    public TabSelectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        tvToolbarLeft = createButton(context);
        mTvRight = createButton(context);
        mTvRight.setVisibility(GONE);
        HorizontalScrollView scrollView = new HorizontalScrollView(context);
        scrollView.setHorizontalScrollBarEnabled(false);
        scrollView.setFillViewport(true);
        mTabContainer = new LinearLayout(context);
        scrollView.addView(mTabContainer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        bar.addView(tvToolbarLeft, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // Zero width with weight 1 gives the tab scroller all the width the two buttons leave.
        bar.addView(scrollView, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        bar.addView(mTvRight, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        // The bar is 48dp high; at density 3.0 that is 144 px.
        addView(bar, new LayoutParams(LayoutParams.MATCH_PARENT, dp(48)));
        mDivider = new View(context);
        // The divider starts at mDividerHeight, 1 px, and its color is resolved from the default
        // resource on the next line.
        addView(mDivider, new LayoutParams(LayoutParams.MATCH_PARENT, mDividerHeight));
        setDividerColor(mDividerColor);
    }

    private TextView createButton(Context context) {
        TextView button = new TextView(context);
        button.setGravity(Gravity.CENTER_VERTICAL);
        // 12dp of side padding; at density 2.0 that is 24 px on each side.
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setTextColor(COLOR_SELECTED);
        return button;
    }

    /**
     * Shows the titles as tabs for the pages of the pager, by the same index.
     */
    public void initTabView(ViewPager viewPager, List<String> titles) {
        mViewPager = viewPager;
        // Page changes from swipes, tab taps or code all reach select, which keeps the titles in
        // step with the pager.
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        notifyDataSetChanged(titles);
    }

    /**
     * Shows new titles.
     */
    public void notifyDataSetChanged(List<String> titles) {
        // The row and both lists are cleared together so the indices used by select match the new
        // titles.
        mTabContainer.removeAllViews();
        mTitleViews.clear();
        mLineViews.clear();
        // titles must not be null, since size() is called on it.
        for (int i = 0; i < titles.size(); i++) {
            addTab(i, titles.get(i));
        }
        // Without a pager tab 0 is marked; with one, its current page is, so page 2 with three
        // titles marks the third tab, and a page past the last title marks none.
        select(mViewPager == null ? 0 : mViewPager.getCurrentItem());
    }

    private void addTab(final int index, String title) {
        Context context = getContext();
        LinearLayout tab = new LinearLayout(context);
        tab.setGravity(Gravity.CENTER);
        // With mTabSpacing 20, the first tab gets 20 px on its left and 10 on its right, and later
        // tabs 10 on each side, so neighbouring titles are 20 px apart.
        tab.setPadding(index == 0 ? mTabSpacing : mTabSpacing / 2, 0, mTabSpacing / 2, 0);
        LinearLayout titleAndLine = new LinearLayout(context);
        titleAndLine.setOrientation(VERTICAL);
        titleAndLine.setGravity(Gravity.CENTER_HORIZONTAL);
        TextView titleView = new TextView(context);
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        // getDimension returns pixels, so the size is set in px to avoid scaling it twice.
        if (mTabTextSize != 0) {
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(mTabTextSize));
        }
        // Zero height with weight 1 gives the title the height that the underline and its bottom
        // margin leave.
        titleAndLine.addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, 0, 1));
        View line = new View(context);
        line.setBackgroundColor(COLOR_SELECTED);
        // The height is 2dp by default, otherwise the resource's value in dp; an integer resource
        // of 3 at density 2.0 gives a 6 px line.
        LayoutParams lineParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                dp(mLineHeightRes == 0 ? 2 : getResources().getInteger(mLineHeightRes)));
        // mXOffset insets the line from both sides of its tab and mYOffset lifts it off the
        // bottom, both in dp.
        lineParams.setMargins(dp(mXOffset), 0, dp(mXOffset), dp(mYOffset));
        titleAndLine.addView(line, lineParams);
        // Match edge makes the title column as wide as the tab, so the underline spans the whole
        // tab; otherwise it only spans the title's width.
        boolean matchEdge = mIndicatorMode == INDICATOR_MODE_MATCH_EDGE;
        tab.addView(titleAndLine, new LayoutParams(matchEdge ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT,
                LayoutParams.MATCH_PARENT));
        // Each tab keeps its own index from creation, so a tap moves the pager to that page;
        // before a pager is set taps do nothing.
        tab.setOnClickListener(v -> {
            if (mViewPager != null) {
                mViewPager.setCurrentItem(index);
            }
        });
        // Adjust mode shares the row equally by weight; otherwise each tab takes its content width
        // and the row scrolls when it overflows.
        mTabContainer.addView(tab, mAdjustMode ? new LayoutParams(0, LayoutParams.MATCH_PARENT, 1)
                : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        mTitleViews.add(titleView);
        mLineViews.add(line);
    }

    /**
     * Shows the adapter's title views and indicator, following the pager, in place of the plain
     * tabs.
     */
    public void setNavigatorAdapter(CommonNavigatorAdapter adapter) {
        CommonNavigator navigator = new CommonNavigator(getContext());
        navigator.setAdjustMode(mAdjustMode);
        navigator.setAdapter(adapter);
        MagicIndicator indicator = new MagicIndicator(getContext());
        indicator.setNavigator(navigator);
        // With the lists emptied, select from the pager listener does nothing, so the plain tab
        // styling no longer interferes.
        mTabContainer.removeAllViews();
        mTitleViews.clear();
        mLineViews.clear();
        mTabContainer.addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With no pager the indicator is not bound and does not follow page changes; with one it
        // is bound and set at once to the pager's current page.
        if (mViewPager != null) {
            ViewPagerHelper.bind(indicator, mViewPager);
            navigator.onPageSelected(mViewPager.getCurrentItem());
        }
    }

    private void select(int position) {
        // Looping over every tab makes exactly one title selected and one underline shown; a
        // position out of range leaves all titles in COLOR_NORMAL.
        for (int i = 0; i < mTitleViews.size(); i++) {
            mTitleViews.get(i).setTextColor(i == position ? COLOR_SELECTED : COLOR_NORMAL);
            // INVISIBLE rather than GONE keeps each underline's space, so titles don't shift when
            // the selection moves.
            mLineViews.get(i).setVisibility(i == position ? VISIBLE : INVISIBLE);
        }
    }

    public void setLeftImg(int imgRes) {
        tvToolbarLeft.setCompoundDrawablesWithIntrinsicBounds(imgRes, 0, 0, 0);
    }

    public TextView getRightTextView() {
        return mTvRight;
    }

    /**
     * The listener is called while the host fragment is added.
     */
    public void setLeftClickListener(Fragment host, TabLeftRightClickListener listener) {
        setClick(tvToolbarLeft, host, listener);
    }

    public void setRightClickListener(Fragment host, TabLeftRightClickListener listener) {
        setClick(mTvRight, host, listener);
    }

    private void setClick(TextView button, Fragment host, TabLeftRightClickListener listener) {
        button.setOnClickListener(v -> {
            // The check skips the listener once the fragment is no longer added; host and listener
            // must not be null, or the click throws.
            if (host.isAdded()) {
                listener.buttonClick();
            }
        });
    }

    public int getTabTextSize() {
        return mTabTextSize;
    }

    /**
     * @param tabTextSize the titles' size as a dimension resource, 0 for the default
     */
    public void setTabTextSize(int tabTextSize) {
        mTabTextSize = tabTextSize;
    }

    /**
     * @param lineHeightRes the underline's height in dp, as an integer resource; 0 for the default
     */
    public void setDefaultTabLinehegiht(int lineHeightRes) {
        mLineHeightRes = lineHeightRes;
    }

    /**
     * The underline's inset from the sides of its tab, in dp.
     */
    public void setXOffset(int xOffset) {
        mXOffset = xOffset;
    }

    /**
     * The underline's distance above the bottom, in dp.
     */
    public void setYOffset(int yOffset) {
        mYOffset = yOffset;
    }

    /**
     * The space between tabs, in pixels.
     */
    public void setTabSpacingStart(int tabSpacing) {
        mTabSpacing = tabSpacing;
    }

    public void setIndicatorMode(int indicatorMode) {
        mIndicatorMode = indicatorMode;
    }

    /**
     * True to share the width among the tabs; false to give each its own width and scroll.
     */
    public void setAdjustMode(boolean adjustMode) {
        mAdjustMode = adjustMode;
    }

    public void showDivider(boolean show) {
        mDivider.setVisibility(show ? VISIBLE : GONE);
    }

    public int getDividerHeight() {
        return mDividerHeight;
    }

    /**
     * In pixels.
     */
    public void setDividerHeight(int dividerHeight) {
        mDividerHeight = dividerHeight;
        // Layout params are always present here because the constructor added the divider with
        // them; requestLayout applies the new height.
        mDivider.getLayoutParams().height = dividerHeight;
        mDivider.requestLayout();
    }

    public int getDividerColor() {
        return mDividerColor;
    }

    /**
     * @param dividerColor a color resource
     */
    public void setDividerColor(int dividerColor) {
        mDividerColor = dividerColor;
        // The id is resolved through ContextCompat.getColor, so a raw color value instead of a
        // resource id fails to resolve.
        mDivider.setBackgroundColor(ContextCompat.getColor(getContext(), dividerColor));
    }

    private int dp(int dp) {
        // Rounds to the nearest pixel: 12dp at density 1.5 gives 18 px, and 1dp at 1.5 gives 2 px.
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }
}
