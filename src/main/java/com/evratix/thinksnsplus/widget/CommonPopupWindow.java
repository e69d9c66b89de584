/*
 * A PopupWindow built by Builder. The constructor inflates the chosen layout, applies the size,
 * outside-touch and animation settings, and then calls ViewInterface with the inflated view so the
 * caller can bind it before it is shown. setBackGroundLevel dims the host Activity's window, and
 * the dismiss listener always restores it to full alpha.
 */
package com.evratix.thinksnsplus.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup built from a layout by {@link Builder}; the caller sets up the inflated view through
 * {@link ViewInterface}. setBackGroundLevel dims the activity behind it until it is dismissed.
 */
public class CommonPopupWindow extends PopupWindow {

    /**
     * Kept so the popup can reach the host Activity's window; any other context makes the dimming
     * a no-op.
     */
    private final Context mContext;

    private CommonPopupWindow(Builder builder) {
        super(builder.context);
        mContext = builder.context;
        // Inflating with a null root ignores the layout's own root size, so the Builder's width
        // and height decide the popup's size. create needs setView called first.
        View view = LayoutInflater.from(builder.context).inflate(builder.layoutResId, null);
        setContentView(view);
        setWidth(builder.width);
        setHeight(builder.height);
        // A focusable popup takes key events, so the back key closes it instead of the screen
        // behind it.
        setFocusable(true);
        setOutsideTouchable(builder.outsideTouchable);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // A style of 0 means none was set, so the platform's default animation stays.
        if (builder.animationStyle != 0) {
            setAnimationStyle(builder.animationStyle);
        }
        if (builder.listener != null) {
            // Runs after the content view is set and before the popup is shown, so the caller can
            // find and wire child views here.
            builder.listener.getChildView(view, builder.layoutResId);
        }
        // Any dismissal, by the back key, an outside touch or code, undoes the dimming set by
        // setBackGroundLevel.
        setOnDismissListener(() -> setBackGroundLevel(1.0f));
    }

    /**
     * Sets the alpha of the activity window behind the popup (1: not dimmed).
     */
    public void setBackGroundLevel(float level) {
        if (mContext instanceof Activity) {
            WindowManager.LayoutParams params = ((Activity) mContext).getWindow().getAttributes();
            // Alpha belongs to the whole window, so everything on the Activity fades, not just the
            // area behind the popup.
            params.alpha = level;
            ((Activity) mContext).getWindow().setAttributes(params);
        }
    }

    public interface ViewInterface {
        void getChildView(View view, int layoutResId);
    }

    public static class Builder {
        private final Context context;
        /**
         * Must be set through setView; the default 0 is not a layout.
         */
        private int layoutResId;
        private int width = ViewGroup.LayoutParams.WRAP_CONTENT;
        private int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        private boolean outsideTouchable = true;
        private int animationStyle;
        private ViewInterface listener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setView(int layoutResId) {
            this.layoutResId = layoutResId;
            return this;
        }

        public Builder setViewOnclickListener(ViewInterface listener) {
            this.listener = listener;
            return this;
        }

        public Builder setWidthAndHeight(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setOutsideTouchable(boolean outsideTouchable) {
            this.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setAnimationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        /**
         * Each call builds a new popup from the current settings, so one Builder can make several
         * popups.
         */
        public CommonPopupWindow create() {
            return new CommonPopupWindow(this);
        }
    }
}
