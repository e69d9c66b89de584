/*
 * Shows a list in a popup anchored to the bottom of the screen. The nested Builder collects the
 * adapter, the layout kind and the item spacing, and build() passes itself to the constructor.
 * After the superclass has set up the content view, the constructor finds the list in it and
 * applies those settings.
 */
package com.evratix.baseproject.widget.popwindow;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;
import com.zhy.adapter.recyclerview.CommonAdapter;

/**
 * A bottom popup holding a list. Subclasses may give another layout through
 * {@link #getLayoutResId()}; it must hold a RecyclerView with the id rv_popup_list.
 */
public class RecyclerViewPopupWindow extends CustomPopupWindow {

    protected RecyclerView mRecyclerView;

    public RecyclerViewPopupWindow(Builder builder) {
        super(builder);
        mRecyclerView = (RecyclerView) mContentView.findViewById(R.id.rv_popup_list);
        // A positive spanCount takes precedence over orientation. For example, asGrid(3) gives a
        // three-column grid, while asGrid(0), or a later asVertical or asHorizontal, falls back to
        // a linear list in the stored orientation.
        mRecyclerView.setLayoutManager(builder.spanCount > 0
                ? new GridLayoutManager(mActivity, builder.spanCount)
                : new LinearLayoutManager(mActivity, builder.orientation, false));
        if (builder.itemSpacing > 0) {
            int space = builder.itemSpacing;
            mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Adds itemSpacing pixels to the right of and below every item, the last items
                    // included; itemSpacing(8) leaves 8px after and under each cell.
                    outRect.set(0, 0, space, space);
                }
            });
        }
        mRecyclerView.setAdapter(builder.adapter);
    }

    protected int getLayoutResId() {
        return R.layout.ppw_recycler_view;
    }

    @Override
    protected void initLayout() {
        // Sets mContentViewId from the overridable getLayoutResId before the superclass's
        // initLayout runs.
        mContentViewId = getLayoutResId();
        super.initLayout();
    }

    @Override
    public void show() {
        showAt(Gravity.BOTTOM);
    }

    public static class Builder extends CustomPopupWindow.Builder {
        private CommonAdapter adapter;
        private int orientation = LinearLayoutManager.VERTICAL;
        private int spanCount;
        private int itemSpacing;

        public Builder adapter(CommonAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        /**
         * Forwards to the base builder but returns this subclass Builder, so calls such as
         * adapter(...) can still follow in the chain.
         */
        public Builder iFocus(boolean iFocus) {
            isFocus(iFocus);
            return this;
        }

        public Builder alpha(float alpha) {
            backgroundAlpha(alpha);
            return this;
        }

        public Builder asVertical() {
            orientation = LinearLayoutManager.VERTICAL;
            // Clears any grid set by asGrid, because the constructor chooses a grid whenever
            // spanCount is positive.
            spanCount = 0;
            return this;
        }

        public Builder asHorizontal() {
            orientation = LinearLayoutManager.HORIZONTAL;
            spanCount = 0;
            return this;
        }

        public Builder asGrid(int spanCount) {
            this.spanCount = spanCount;
            return this;
        }

        /**
         * Space in pixels after each item.
         */
        public Builder itemSpacing(int space) {
            this.itemSpacing = space;
            return this;
        }

        @Override
        public RecyclerViewPopupWindow build() {
            return new RecyclerViewPopupWindow(this);
        }
    }
}
