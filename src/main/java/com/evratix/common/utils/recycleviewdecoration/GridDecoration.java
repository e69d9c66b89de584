/*
 * Splits the column gap among the cells of a row so that each cell loses the same total width, and
 * adds row gaps above or below depending on position. Only a GridLayoutManager supplies a span
 * count; any other layout manager is treated as a single column.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Even gaps between the cells of a grid: horizontal between columns, vertical between rows; with
 * includeEdge the same gaps also around the grid. Every cell keeps the same width.
 */
public class GridDecoration extends RecyclerView.ItemDecoration {

    private final int mHorizontal;
    private final int mVertical;
    private final boolean mIncludeEdge;

    public GridDecoration(int horizontal, int vertical) {
        this(horizontal, vertical, false);
    }

    public GridDecoration(int horizontal, int vertical, boolean includeEdge) {
        mHorizontal = horizontal;
        mVertical = vertical;
        mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view that is being removed has no adapter position, and its outRect is left unchanged.
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = layoutManager instanceof GridLayoutManager ? ((GridLayoutManager) layoutManager).getSpanCount() : 1;
        // The column comes from the position alone, so every item is taken to fill exactly one
        // span.
        int column = position % spanCount;
        if (mIncludeEdge) {
            // With edges, spanCount 3 and gap 12 give left/right of 12/4, 8/8 and 4/12: each cell
            // loses 16, and neighbouring cells meet 4+8=12 apart.
            outRect.left = mHorizontal - column * mHorizontal / spanCount;
            outRect.right = (column + 1) * mHorizontal / spanCount;
            outRect.top = position < spanCount ? mVertical : 0;
            outRect.bottom = mVertical;
        } else {
            // Without edges, spanCount 3 and gap 12 give left/right of 0/8, 4/4 and 8/0: each cell
            // loses 8, and neighbours still meet 12 apart.
            outRect.left = column * mHorizontal / spanCount;
            outRect.right = mHorizontal - (column + 1) * mHorizontal / spanCount;
            // Only rows after the first get a top gap; the bottom offset is never set here.
            outRect.top = position >= spanCount ? mVertical : 0;
        }
    }
}
