/*
 * Gives every child the same fixed offsets on all four sides, whatever its position or the layout
 * manager; nothing is drawn.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * The same space around every item of a list.
 */
public class LinearDecoration extends RecyclerView.ItemDecoration {

    private final int mTop;
    private final int mBottom;
    private final int mLeft;
    private final int mRight;

    public LinearDecoration(int top, int bottom, int left, int right) {
        mTop = top;
        mBottom = bottom;
        mLeft = left;
        mRight = right;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Adjacent items therefore end up bottom plus top apart, e.g. 8 and 8 make 16.
        outRect.set(mLeft, mTop, mRight, mBottom);
    }
}
