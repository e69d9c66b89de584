/*
 * Builder collects the settings, and build() hands them to the protected constructor. The
 * constructor copies them into fields, inflates and configures the window in initLayout, and then
 * lets the listener wire up the content view. showAt dims the activity window before showing, and
 * the dismiss listener set in initLayout restores the alpha to 1, so dimming and restoring stay
 * paired however the popup closes. initLayout runs from the constructor, so an override in a
 * subclass runs before that subclass's own fields are initialised.
 */
package com.evratix.common.widget.popwindow;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * A popup over an activity built from a layout by {@link Builder}. Showing dims the activity
 * window to the builder's alpha; dismissing restores it.
 */
public class CustomPopupWindow extends PopupWindow {

    /**
     * Used both to inflate the layout and to reach the window whose alpha changes, so with() must
     * be called before build().
     */
    protected Activity mActivity;
    protected View mParentView;
    protected View mContentView;
    /**
     * Layout resource for the content; contentView() must be called before build(), because the
     * default of zero names no layout.
     */
    protected int mContentViewId;
    /**
     * Activity window alpha while the popup shows; the default of 1 means no dimming, and e.g. 0.5
     * makes the activity window half transparent.
     */
    protected float mAlpha;
    protected boolean mIsWrap;
    protected int mWidth;
    protected int mHeight;
    protected boolean mIsOutsideTouch;
    protected boolean mIsFocus;
    protected Drawable mBackgroundDrawable;
    protected int mAnimationStyle;
    protected CustomPopupWindowListener mListener;

    protected CustomPopupWindow(Builder builder) {
        mActivity = builder.activity;
        mParentView = builder.parentView;
        mContentViewId = builder.contentViewId;
        mAlpha = builder.alpha;
        mIsWrap = builder.isWrap;
        mWidth = builder.width;
        mHeight = builder.height;
        mIsOutsideTouch = builder.isOutsideTouch;
        mIsFocus = builder.isFocus;
        mBackgroundDrawable = builder.backgroundDrawable;
        mAnimationStyle = builder.animationStyle;
        mListener = builder.customListener;
        // Layout comes first, so the listener receives an already inflated content view.
        initLayout();
        if (mListener != null) {
            // Runs once per popup, during construction and before any show.
            mListener.initPopupView(mContentView);
        }
    }

    /**
     * Inflates the content layout and sets the window's size, focus, touch and background.
     */
    protected void initLayout() {
        // Inflated without a parent, so the root's own layout_width and layout_height are ignored
        // and the window size comes from the calls below.
        mContentView = LayoutInflater.from(mActivity).inflate(mContentViewId, null);
        setContentView(mContentView);
        // E.g. with the defaults and no wrap the popup is full width with wrapped height; with
        // isWrap true both become WRAP_CONTENT, whatever width() and height() set.
        setWidth(mIsWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : mWidth);
        setHeight(mIsWrap ? ViewGroup.LayoutParams.WRAP_CONTENT : mHeight);
        setFocusable(mIsFocus);
        setOutsideTouchable(mIsOutsideTouch);
        // A non-null background is always set, a transparent one when the builder gave none.
        setBackgroundDrawable(mBackgroundDrawable != null ? mBackgroundDrawable : new ColorDrawable(Color.TRANSPARENT));
        // Zero keeps the platform's default animation.
        if (mAnimationStyle != 0) {
            setAnimationStyle(mAnimationStyle);
        }
        // A later setOnDismissListener call replaces this listener, and the activity would then
        // stay dimmed after dismissal.
        setOnDismissListener(() -> setWindowAlpha(1.0f));
    }

    /**
     * Sets the alpha of the whole activity window behind the popup.
     */
    protected void setWindowAlpha(float alpha) {
        // Reads, changes and writes back the activity's attributes, so its other window settings
        // are kept.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = alpha;
        mActivity.getWindow().setAttributes(lp);
    }

    /**
     * Dims the activity and shows the popup with the given gravity, over the parent view or else
     * the activity's window.
     */
    protected void showAt(int gravity) {
        // Dims before showing; dismissal undoes it.
        setWindowAlpha(mAlpha);
        // Both offsets are 0, so the popup sits exactly at the gravity's position in the anchor's
        // window.
        showAtLocation(mParentView != null ? mParentView : mActivity.getWindow().getDecorView(), gravity, 0, 0);
    }

    public void show() {
        showAt(Gravity.CENTER);
    }

    public void hide() {
        // Goes through dismiss, so the listener that restores the alpha fires.
        dismiss();
    }

    /**
     * A mutable setter chain in which every call returns the same builder. Defaults: no dimming,
     * full width by wrapped height, closable by an outside touch, focusable.
     */
    public static class Builder {
        protected Activity activity;
        protected View parentView;
        protected int contentViewId;
        protected float alpha = 1.0f;
        protected boolean isWrap;
        protected int width = ViewGroup.LayoutParams.MATCH_PARENT;
        protected int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        protected boolean isOutsideTouch = true;
        protected boolean isFocus = true;
        protected Drawable backgroundDrawable;
        protected int animationStyle;
        protected CustomPopupWindowListener customListener;

        public Builder with(Activity activity) {
            this.activity = activity;
            return this;
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder contentView(int contentViewId) {
            this.contentViewId = contentViewId;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            this.alpha = alpha;
            return this;
        }

        /**
         * True makes the popup wrap its content, ignoring width and height.
         */
        public Builder isWrap(boolean isWrap) {
            this.isWrap = isWrap;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder isOutsideTouch(boolean outsideTouch) {
            this.isOutsideTouch = outsideTouch;
            return this;
        }

        /**
         * A focusable popup takes key input, including back and typing into its edit fields.
         */
        public Builder isFocus(boolean focus) {
            this.isFocus = focus;
            return this;
        }

        public Builder backgroundDrawable(Drawable backgroundDrawable) {
            this.backgroundDrawable = backgroundDrawable;
            return this;
        }

        public Builder animationStyle(int animationStyle) {
            this.animationStyle = animationStyle;
            return this;
        }

        public Builder customListener(CustomPopupWindowListener customListener) {
            this.customListener = customListener;
            return this;
        }

        /**
         * Each call makes a new popup and inflates the layout again.
         */
        public CustomPopupWindow build() {
            return new CustomPopupWindow(this);
        }
    }

    /**
     * Lets the caller set up the inflated content view.
     */
    public interface CustomPopupWindowListener {
        /**
         * Called inside the constructor, so the popup is not yet shown when it runs.
         */
        void initPopupView(View contentView);
    }
}
