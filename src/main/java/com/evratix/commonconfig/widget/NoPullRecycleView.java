/*
 * Turns off nested scrolling and the overscroll glow, and measures with an effectively unbounded
 * height, so inside a scrolling parent it takes the full height of all its items.
 */
package com.evratix.commonconfig.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * A RecyclerView that does not scroll on its own: it grows to show all its items and leaves
 * scrolling to the view that holds it.
 */
public class NoPullRecycleView extends RecyclerView {

    public NoPullRecycleView(Context context) {
        this(context, null);
    }

    public NoPullRecycleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNestedScrollingEnabled(false);
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // AT_MOST with Integer.MAX_VALUE >> 2 is the largest size a measure spec's 30-bit size
        // field can hold, so the height is effectively unlimited; the width spec passes through
        // unchanged.
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
