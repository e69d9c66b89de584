/*
 * An ActionPopupWindow on the same layout that also makes its spacer view visible. Its Builder
 * mirrors the parent's but builds this class.
 */
package com.evratix.baseproject.widget.popwindow;

import android.view.View;

import com.evratix.thinksnsplus.R;

/**
 * An {@link ActionPopupWindow} with a gap between its items and its bottom buttons.
 */
public class ActionPopupWindowWithSpace extends ActionPopupWindow {

    protected ActionPopupWindowWithSpace(Builder builder) {
        super(builder);
        // The super constructor has already bound every row on mContentView before the spacer is
        // shown.
        mContentView.findViewById(R.id.v_ppw_space).setVisibility(View.VISIBLE);
    }

    public static class Builder extends BaseBuilder<Builder> {
        @Override
        public ActionPopupWindowWithSpace build() {
            contentViewId = R.layout.ppw_action;
            return new ActionPopupWindowWithSpace(this);
        }
    }
}
