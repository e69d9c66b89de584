/*
 * mPulled and mRefreshShown live through one touch gesture and are cleared in onStopNestedScroll.
 * A pull therefore has to reach the distance within a single gesture to set off doRefresh. The
 * offset listener is attached on first layout and turns the scrolled fraction into three colours
 * for alphaChange.
 */
package com.evratix.thinksnsplus.widget.coordinatorlayout;

import android.content.Context;
import android.graphics.Color;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;

/**
 * The behavior of a detail page's app bar over a big header: as the header scrolls away the
 * toolbar's colors go from see-through over the header to solid (alphaChange), and pulling the
 * fully open header down further asks for a refresh (onRefreshShow once pulled far enough,
 * doRefresh on release), which stopRefreshing ends.
 */
public abstract class AppBarRefreshBehavior extends AppBarLayout.Behavior {

    private static final int REFRESH_DISTANCE_DP = 64;
    private static final int TITLE_COLOR = 0xFF333333;

    private final int mRefreshDistance;
    private int mPulled;
    private boolean mRefreshShown;
    private AppBarLayout mAppBar;

    public AppBarRefreshBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Converted to pixels once. For example, at density 3 the 64 dp become 192 px of pull.
        mRefreshDistance = Math.round(REFRESH_DISTANCE_DP * context.getResources().getDisplayMetrics().density);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout appBar, int layoutDirection) {
        boolean handled = super.onLayoutChild(parent, appBar, layoutDirection);
        // Keeps each layout pass from adding another offset listener. A listener is added only
        // when a different app bar is laid out.
        if (mAppBar != appBar) {
            mAppBar = appBar;
            appBar.addOnOffsetChangedListener((bar, offset) -> {
                int range = bar.getTotalScrollRange();
                // -offset is the scrolled distance, since offsets run from 0 when the bar is open
                // to -range when it is collapsed. For example, offset -150 with range 300 gives
                // alpha 0.5 and alphaValue 128. A bar that cannot scroll counts as collapsed, so
                // it is fully solid.
                float alpha = range == 0 ? 1f : Math.min(1f, -offset / (float) range);
                int alphaValue = Math.round(alpha * 255);
                alphaChange(alpha, ColorUtils.setAlphaComponent(TITLE_COLOR, alphaValue),
                        ColorUtils.setAlphaComponent(Color.WHITE, alphaValue),
                        ColorUtils.blendARGB(Color.WHITE, TITLE_COLOR, alpha));
            });
        }
        return handled;
    }

    @Override
    public void onNestedScroll(CoordinatorLayout parent, AppBarLayout appBar, View target, int dxConsumed,
                               int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
        super.onNestedScroll(parent, appBar, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
        // a pull down that the open header and the content at its top both leave unused
        if (dyUnconsumed < 0 && type == ViewCompat.TYPE_TOUCH && getTopAndBottomOffset() == 0) {
            // dyUnconsumed is negative for a downward pull, so subtracting it adds the pull
            // distance.
            mPulled -= dyUnconsumed;
            // mRefreshShown makes onRefreshShow fire at most once per gesture, however far the
            // pull goes past the distance.
            if (!mRefreshShown && mPulled >= mRefreshDistance) {
                mRefreshShown = true;
                onRefreshShow();
            }
        }
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout parent, AppBarLayout appBar, View target, int type) {
        super.onStopNestedScroll(parent, appBar, target, type);
        // Reset at every stop, so each gesture counts from zero. doRefresh fires only if the
        // distance was reached.
        mPulled = 0;
        if (mRefreshShown) {
            mRefreshShown = false;
            doRefresh();
        }
    }

    public void stopRefreshing() {
        stopRefresh();
    }

    protected abstract void onRefreshShow();

    protected abstract void doRefresh();

    protected abstract void stopRefresh();

    /**
     * @param alpha           how far the header has scrolled away, 0 to 1
     * @param titleColor      the title's color, as opaque as alpha
     * @param backgroundColor the toolbar's white, as opaque as alpha
     * @param iconColor       the icons' color, from white over the header to dark
     */
    protected abstract void alphaChange(float alpha, int titleColor, int backgroundColor, int iconColor);
}
