/*
 * Reserves a fixed gap above and below every child in getItemOffsets, and in onDraw paints the
 * divider into each child's bottom gap before the children themselves are drawn. Both methods read
 * mBottom: the offset sets the gap's height, and the painted divider fills exactly that height.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Space above and below every item of a vertical list, with the divider drawable painted in the
 * space below, indented by leftMargin and rightMargin.
 */
public class CustomLinearDecoration extends RecyclerView.ItemDecoration {

    private final int mTop;
    private final int mBottom;
    private final int mLeftMargin;
    private final int mRightMargin;
    private final Drawable mDivider;

    public CustomLinearDecoration(int top, int bottom, int leftMargin, int rightMargin, Drawable divider) {
        mTop = top;
        mBottom = bottom;
        mLeftMargin = leftMargin;
        mRightMargin = rightMargin;
        mDivider = divider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Horizontal offsets stay zero; the margins only narrow the painted divider, never the
        // item.
        outRect.set(0, mTop, 0, mBottom);
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // With no drawable, or no bottom gap to paint into, nothing is drawn.
        if (mDivider == null || mBottom <= 0) {
            return;
        }
        int left = parent.getPaddingLeft() + mLeftMargin;
        int right = parent.getWidth() - parent.getPaddingRight() - mRightMargin;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Starts at the child's visual bottom, counting its bottom margin and any running
            // translation, so the divider moves with items during add, remove and move animations.
            int top = child.getBottom() + ((RecyclerView.LayoutParams) child.getLayoutParams()).bottomMargin
                    + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + mBottom);
            mDivider.draw(canvas);
        }
    }
}
