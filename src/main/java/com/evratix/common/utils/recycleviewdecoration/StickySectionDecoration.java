/*
 * Reserves header space in getItemOffsets and paints the bars in onDrawOver. Both ask the callback
 * for each adapter position's GroupInfo and compare group ids with the neighbouring positions to
 * find a group's first and last items. The bars are drawn after the children, so the pinned bar
 * covers items scrolling under it. Bar height is fixed at 30dp and text at 13sp, and only the
 * title's x offset can change after construction.
 */
package com.evratix.common.utils.recycleviewdecoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;

/**
 * Section headers for a vertical list: a title bar above the first item of each group, and the
 * current group's bar kept at the top while its items scroll, pushed up by the next group's bar.
 * The callback says which group each position belongs to (null: none, no header).
 */
public class StickySectionDecoration extends RecyclerView.ItemDecoration {

    /**
     * Asked for position - 1 and position + 1 as well as the position itself, including one past
     * the last item, so it must answer null there rather than fail.
     */
    private final GroupInfoCallback mCallback;
    private final int mHeaderHeight;
    private final Paint mBackgroundPaint = new Paint();
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int mTextExtraOffsetX;

    public interface GroupInfoCallback {
        GroupInfo getGroupInfo(int position);
    }

    public StickySectionDecoration(Context context, GroupInfoCallback callback) {
        mCallback = callback;
        // Pixel height shared by the offset and the drawing, so the bar exactly fills the gap it
        // is given.
        mHeaderHeight = dp(context, 30);
        mBackgroundPaint.setColor(0xFFF4F5F5);
        mTextPaint.setColor(Color.GRAY);
        mTextPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 13,
                context.getResources().getDisplayMetrics()));
    }

    private static int dp(Context context, float dp) {
        // Converts dp to pixels by the screen density, rounded, e.g. 30dp at density 2.75 is 82.5,
        // which rounds to 83.
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    public int getTextExtraOffsetX() {
        return mTextExtraOffsetX;
    }

    /**
     * The title's distance from the list's left edge.
     */
    public void setTextExtraOffsetX(int textExtraOffsetX) {
        mTextExtraOffsetX = textExtraOffsetX;
    }

    private boolean isFirstInGroup(int position, GroupInfo info) {
        // Position 0 always opens a group, so the callback is never asked for position -1.
        if (position == 0) {
            return true;
        }
        GroupInfo previous = mCallback.getGroupInfo(position - 1);
        // A previous item with no group also counts as a break, so a group that follows ungrouped
        // items gets its own header.
        return previous == null || previous.getGroupId() != info.getGroupId();
    }

    private boolean isLastInGroup(int position, GroupInfo info) {
        GroupInfo next = mCallback.getGroupInfo(position + 1);
        // The same test forward: a null answer past the end of the list makes the last item close
        // its group.
        return next == null || next.getGroupId() != info.getGroupId();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // An item without an adapter position gets no header space.
        GroupInfo info = position == RecyclerView.NO_POSITION ? null : mCallback.getGroupInfo(position);
        // Only a group's first item is pushed down by the bar height; its bar is later painted
        // into that gap.
        outRect.top = info != null && isFirstInGroup(position, info) ? mHeaderHeight : 0;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        // The bar spans the list's width inside its padding.
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            GroupInfo info = position == RecyclerView.NO_POSITION ? null : mCallback.getGroupInfo(position);
            if (info == null) {
                continue;
            }
            int bottom;
            // Child 0 is the topmost laid-out view, and its group owns the pinned bar.
            if (i == 0) {
                // the top item's group header sticks, moving up as the group's last item leaves
                bottom = Math.max(mHeaderHeight, child.getTop());
                if (isLastInGroup(position, info)) {
                    // If that item is its group's last, the bar cannot sit lower than its bottom:
                    // a child bottom of 60 puts the bar at -30..60, so the next group's bar
                    // appears to push it off.
                    bottom = Math.min(bottom, child.getBottom());
                }
            } else if (isFirstInGroup(position, info)) {
                // Every other group start gets its bar in its own gap, directly above the child.
                bottom = child.getTop();
            } else {
                // Items inside a group draw nothing.
                continue;
            }
            int top = bottom - mHeaderHeight;
            canvas.drawRect(left, top, right, bottom, mBackgroundPaint);
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // Centres the text: metrics.top is negative and metrics.bottom positive, so with
            // height 90, top -30 and bottom 8 the baseline lands at top + 56, putting the glyph
            // box's middle at top + 45.
            float baseline = top + (mHeaderHeight - metrics.bottom - metrics.top) / 2;
            // A null title draws an empty bar.
            canvas.drawText(info.getTitle() == null ? "" : info.getTitle(), left + mTextExtraOffsetX, baseline, mTextPaint);
        }
    }

    /**
     * A position's group: its id, title, the position and the length of the data.
     */
    public static class GroupInfo {
        /**
         * Compared with != between neighbouring positions; equal ids on adjacent positions form
         * one group.
         */
        private final int mGroupId;
        private final String mTitle;
        private int mPosition;
        private int mGroupLength;

        public GroupInfo(int groupId, String title) {
            mGroupId = groupId;
            mTitle = title;
        }

        public int getGroupId() {
            return mGroupId;
        }

        public String getTitle() {
            return mTitle;
        }

        public int getPosition() {
            return mPosition;
        }

        public void setPosition(int position) {
            mPosition = position;
        }

        public int getGroupLength() {
            return mGroupLength;
        }

        public void setGroupLength(int groupLength) {
            mGroupLength = groupLength;
        }
    }
}
