/*
 * Holds at most one child: showCurrent swaps in the adapter's view for mPosition, wrapping by the
 * row count. A self-posting runnable advances mPosition every INTERVAL_MS after startScroll, and
 * cancel or detaching from the window removes it. Set the adapter before startScroll, since
 * startScroll checks the count only once.
 */
package com.evratix.baseproject.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Shows the adapter's rows one at a time, moving to the next every few seconds once started.
 */
public class LimitScrollerView extends FrameLayout {

    /**
     * Time each row stays on screen before the next one replaces it, in milliseconds.
     */
    private static final long INTERVAL_MS = 3000;

    private LimitScrollAdapter mAdapter;
    private int mPosition;
    /**
     * Each run shows the next row and posts itself again, so after startScroll rows keep changing
     * until cancel removes the pending run.
     */
    private final Runnable mNext = new Runnable() {
        @Override
        public void run() {
            mPosition++;
            showCurrent();
            postDelayed(this, INTERVAL_MS);
        }
    };

    public LimitScrollerView(Context context) {
        this(context, null);
    }

    public LimitScrollerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDataAdapter(LimitScrollAdapter adapter) {
        mAdapter = adapter;
        // A new adapter starts again from its first row.
        mPosition = 0;
        showCurrent();
    }

    /**
     * Starts moving through the rows when there is more than one.
     */
    public void startScroll() {
        // Cancelling first means a second startScroll does not queue a second runnable and double
        // the pace.
        cancel();
        // With zero or one row there is nothing to move to, so no run is posted.
        if (mAdapter != null && mAdapter.getCount() > 1) {
            postDelayed(mNext, INTERVAL_MS);
        }
    }

    public void cancel() {
        removeCallbacks(mNext);
    }

    private void showCurrent() {
        removeAllViews();
        // No adapter is treated as zero rows, which leaves the view empty.
        int count = mAdapter == null ? 0 : mAdapter.getCount();
        if (count > 0) {
            // The position wraps by the current count: with three rows, position 4 shows row 1,
            // and a count that shrinks between ticks still gives a valid index.
            View row = mAdapter.getView(mPosition % count);
            addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending run stops it from posting again while detached; scrolling stays
        // stopped until startScroll is called again.
        cancel();
        super.onDetachedFromWindow();
    }

    public interface LimitScrollAdapter {
        int getCount();

        View getView(int position);
    }
}
