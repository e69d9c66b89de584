/*
 * A RecyclerView decoration that draws group headers above the rows. getItemOffsets reserves
 * mHeaderHeight above each row that starts a group, and onDrawOver paints a bar into that space.
 * The first visible child's bar stays pinned to the top and is pushed up when the next group
 * arrives. The callback's getGroupId defines the groups and getGroupFirstLine supplies each bar's
 * name, and both must accept any adapter position.
 */
package com.evratix.thinksnsplus.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Group headers for a vertical list (e.g. the initials A, B, C of a contact list): a bar with the
 * group's name above the first row of each group, the current group's bar kept at the top while
 * its rows scroll and pushed up by the next group's.
 */
public class SectionDecoration extends RecyclerView.ItemDecoration {

    private final DecorationCallback mCallback;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * The bar's height and the text indent are converted from dp to pixels once, in the
     * constructor.
     */
    private final int mHeaderHeight;
    private final int mTextLeft;

    /**
     * @param headerHeightDp the bar's height, in dp
     * @param textSizeSp     the name's size, in sp
     * @param textLeftDp     the name's distance from the list's left edge, in dp
     */
    public SectionDecoration(Context context, DecorationCallback callback, int backgroundColor, int textColor,
                             int headerHeightDp, int textSizeSp, int textLeftDp) {
        mCallback = callback;
        mBackgroundPaint.setColor(backgroundColor);
        mTextPaint.setColor(textColor);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSizeSp,
                context.getResources().getDisplayMetrics()));
        float density = context.getResources().getDisplayMetrics().density;
        mHeaderHeight = Math.round(headerHeightDp * density);
        mTextLeft = Math.round(textLeftDp * density);
    }

    private boolean isFirstInGroup(int position) {
        // Position 0 always starts a group; otherwise a row starts one when its group id differs
        // from the row before it.
        return position == 0 || mCallback.getGroupId(position - 1) != mCallback.getGroupId(position);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view with no adapter position, such as one being removed, gets no gap.
        outRect.top = position != RecyclerView.NO_POSITION && isFirstInGroup(position) ? mHeaderHeight : 0;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // Bars are drawn for the first child on screen and for any other child that starts a
        // group; rows in the middle of a group are skipped.
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) {
                continue;
            }
            int bottom;
            if (i == 0) {
                // the top row's header sticks, moving up as the group's last row leaves
                bottom = Math.max(mHeaderHeight, child.getTop());
                // When the next row belongs to another group, the bar cannot go below this row's
                // bottom. For example, with a 40 px bar and a row ending at 20 px, the bar spans
                // -20 to 20 and slides off as the row leaves.
                if (position + 1 < state.getItemCount() && mCallback.getGroupId(position + 1) != mCallback.getGroupId(position)) {
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (isFirstInGroup(position)) {
                // A group's first row below the top gets its bar in the gap that getItemOffsets
                // reserved above it.
                bottom = child.getTop();
            } else {
                continue;
            }
            int top = bottom - mHeaderHeight;
            canvas.drawRect(left, top, right, bottom, mBackgroundPaint);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // FontMetrics top is negative, so this centres the text's full height in the bar. For
            // example, a 30 px bar with top -20 and bottom 5 puts the baseline at top + (30 - 5 +
            // 20) / 2 = top + 22.5.
            float baseline = top + (mHeaderHeight - metrics.bottom - metrics.top) / 2;
            String name = mCallback.getGroupFirstLine(position);
            // A null name draws an empty bar instead of throwing.
            canvas.drawText(name == null ? "" : name, left + mTextLeft, baseline, mTextPaint);
        }
    }

    public interface DecorationCallback {
        long getGroupId(int position);

        String getGroupFirstLine(int position);
    }
}
