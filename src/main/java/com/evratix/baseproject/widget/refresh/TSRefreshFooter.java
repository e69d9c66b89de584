/*
 * Builds in code a centred row holding a spinner followed by a grey label, sized from a 20dp unit.
 * setTvtip switches the row from the loading state to a plain message by hiding the spinner; no
 * method here shows the spinner again.
 */
package com.evratix.baseproject.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

/**
 * The footer of a SmartRefreshLayout list: a small spinner with "Loading…", or a tip once one is
 * set.
 */
public class TSRefreshFooter extends LinearLayout {

    private final ProgressBar mProgress;
    private final TextView mTvTip;

    public TSRefreshFooter(Context context) {
        this(context, null);
    }

    public TSRefreshFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        // This is 20dp in pixels. On a density-2 screen size is 40, so the spinner is 40x40px, the
        // row is at least 120px tall and the label sits 20px from the spinner.
        int size = (int) (20 * getResources().getDisplayMetrics().density);
        setMinimumHeight(size * 3);
        mProgress = new ProgressBar(context);
        addView(mProgress, new LayoutParams(size, size));
        mTvTip = new TextView(context);
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mTvTip.setTextColor(0xFF999999);
        mTvTip.setText(R.string.widget_loading);
        mTvTip.setPadding(size / 2, 0, 0, 0);
        addView(mTvTip);
    }

    /**
     * Shows the tip in place of the loading state, without the spinner.
     */
    public void setTvtip(String tip) {
        mProgress.setVisibility(GONE);
        mTvTip.setText(tip);
    }
}
