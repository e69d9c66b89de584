/*
 * TBuilder collects an adapter, an orientation and a spacing. The constructor applies them to the
 * rv_type_choose list of the ppw_type_choose layout that build fixes. show dims the window behind
 * to the builder's alpha and drops the popup below the parent view, so parentView has to be set
 * before show.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * A list of types to choose from, dropped down under its parent view.
 */
public class TypeChoosePopupWindow extends CustomPopupWindow {

    protected TypeChoosePopupWindow(TBuilder builder) {
        super(builder);
        RecyclerView list = (RecyclerView) mContentView.findViewById(R.id.rv_type_choose);
        list.setLayoutManager(new LinearLayoutManager(mActivity,
                builder.vertical ? LinearLayoutManager.VERTICAL : LinearLayoutManager.HORIZONTAL, false));
        // Copied into locals for the decoration, so later changes to the builder do not alter it.
        int spacing = builder.itemSpacing;
        boolean vertical = builder.vertical;
        list.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item, the last one included, gets the spacing after it: below when
                // vertical, to the right otherwise. Without an itemSpacing call the spacing is 0.
                if (vertical) {
                    outRect.bottom = spacing;
                } else {
                    outRect.right = spacing;
                }
            }
        });
        list.setAdapter(builder.adapter);
    }

    /**
     * Returns a new TBuilder on each call.
     */
    public static TBuilder Builder() {
        return new TBuilder();
    }

    @Override
    public void show() {
        setWindowAlpha(mAlpha);
        showAsDropDown(mParentView);
    }

    public static class TBuilder extends CustomPopupWindow.Builder {
        private RecyclerView.Adapter adapter;
        private boolean vertical;
        private int itemSpacing;

        public TBuilder adapter(RecyclerView.Adapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public TBuilder asVertical() {
            vertical = true;
            return this;
        }

        /**
         * Another name for backgroundAlpha that returns TBuilder for chaining.
         */
        public TBuilder alpha(float alpha) {
            backgroundAlpha(alpha);
            return this;
        }

        public TBuilder itemSpacing(int itemSpacing) {
            this.itemSpacing = itemSpacing;
            return this;
        }

        @Override
        public TBuilder with(Activity activity) {
            super.with(activity);
            return this;
        }

        @Override
        public TBuilder parentView(View parentView) {
            super.parentView(parentView);
            return this;
        }

        @Override
        public TypeChoosePopupWindow build() {
            contentViewId = R.layout.ppw_type_choose;
            return new TypeChoosePopupWindow(this);
        }
    }
}
