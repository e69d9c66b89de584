/*
 * Shows a popup with a title, a description, two choice items the user picks between, and two
 * bottom buttons, configured through Builder. The constructor copies the builder's settings, then
 * initView calls initLayout to inflate and wire the layout before applying size, focus and
 * animation. Picking an item stores its index in mSelectItemPos, and the bottom-right button
 * passes that index to its listener. show and showCenter dim the activity window to mAlpha, and
 * the dismiss listener set in initLayout restores full opacity. The overridden show and dismiss
 * methods report each show and dismissal to the optional show/dismiss listener after the platform
 * call.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewCompat;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;

public class NeedDealApplyPopupWindow extends PopupWindow {

    /**
     * Sentinel style: initView then sets no animation style, and dismiss clears any running
     * content animation.
     */
    public static final int NO_ANIMATION = -1;

    /**
     * Default window alpha while the popup is up; Builder starts mAlpha from it, so 0.8 dims the
     * activity slightly.
     */
    public static final float POPUPWINDOW_ALPHA = 0.8f;

    protected Activity mActivity;
    protected View mParentView;

    protected String mTitleStr;
    protected String mDesStr;
    protected String mItem1Str;
    protected String mItem2Str;
    protected String mBottomLeftStr;
    protected String mBottomRightStr;

    protected Drawable mBackgroundDrawable;
    protected View mContentView;
    protected TextView mTvItem1;
    protected TextView mTvItem2;
    protected ImageView mIvSelectItem1;
    protected ImageView mIvSelectItem2;

    protected int mAnimationStyle;
    protected boolean mIsOutsideTouch;
    protected boolean mIsFocus;
    protected float mAlpha;

    protected ActionPopupWindowItem1ClickListener mActionPopupWindowItem1ClickListener;
    protected ActionPopupWindowItem2ClickListener mActionPopupWindowItem2ClickListener;
    protected ActionPopupWindowShowOrDismissListener mActionPopupWindowDismissListener;
    protected ActionPopupWindowBottomClickListener mActionPopupWindowBottomClickListener;
    protected ActionPopupWindowBottom2ClickListener mActionPopupWindowBottom2ClickListener;
    /**
     * Index of the chosen item, 0 or 1, written by the item clicks and handed to the bottom-right
     * listener. It starts at 0, so pressing bottom-right before any pick reports 0.
     */
    private int mSelectItemPos;

    /**
     * Inflation and the fallback background both use mActivity, so Builder.with must have been
     * called before build.
     */
    private NeedDealApplyPopupWindow(Builder builder) {
        mActivity = builder.mActivity;
        mParentView = builder.parentView;
        mTitleStr = builder.mTitleStr;
        mDesStr = builder.mDesStr;
        mItem1Str = builder.mItem1Str;
        mItem2Str = builder.mItem2Str;
        mBottomLeftStr = builder.mBottomLeftStr;
        mBottomRightStr = builder.mBottomRightStr;
        mAnimationStyle = builder.mAnimationStyle;
        mIsOutsideTouch = builder.mIsOutsideTouch;
        mIsFocus = builder.mIsFocus;
        mAlpha = builder.mAlpha;

        mActionPopupWindowItem1ClickListener = builder.mActionPopupWindowItem1ClickListener;
        mActionPopupWindowItem2ClickListener = builder.mActionPopupWindowItem2ClickListener;
        mActionPopupWindowDismissListener = builder.mActionPopupWindowDismissListener;
        mActionPopupWindowBottomClickListener = builder.mActionPopupWindowBottomLeftClickListener;
        mActionPopupWindowBottom2ClickListener = builder.mActionPopupWindowBottomRightClickListener;
        initView();
    }

    /**
     * initLayout runs first because setContentView below needs mContentView. For the animation, -1
     * sets no style, a positive value is used as a style resource, and 0 (the builder default) or
     * any other negative value falls back to R.style.style_actionPopupAnimation.
     */
    protected void initView() {
        initLayout();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setFocusable(mIsFocus);
        this.setOutsideTouchable(mIsOutsideTouch);
        if (mBackgroundDrawable == null) {
            mBackgroundDrawable = new ColorDrawable(ContextCompat.getColor(mActivity.getApplication(), android.R.color.transparent));
        }
        this.setBackgroundDrawable(mBackgroundDrawable);
        this.setContentView(mContentView);
        if (mAnimationStyle != NO_ANIMATION) {
            this.setAnimationStyle(mAnimationStyle > 0 ? mAnimationStyle : R.style.style_actionPopupAnimation);
        }
    }

    /**
     * Looks the TextView up by id on every call instead of using a cached field.
     */
    public void setItem1Str(String item1Str) {
        TextView item1 = (TextView) mContentView.findViewById(R.id.tv_pop_item1);
        item1.setText(item1Str);
    }

    public void setItem1StrColor(int color) {
        TextView item1 = (TextView) mContentView.findViewById(R.id.tv_pop_item1);
        item1.setTextColor(color);
    }

    /**
     * overide this to change layout
     *
     * @return layout id
     */
    protected int getLayoutId() {
        return R.layout.ppw_need_deal_close_state;
    }

    /**
     * overide this to initl layout
     */
    protected void initLayout() {
        // The layout is inflated with no parent, so width and height come from initView rather
        // than from the layout root.
        mContentView = LayoutInflater.from(mActivity).inflate(getLayoutId(), null);
        mTvItem1 = (TextView) mContentView.findViewById(R.id.tv_ppw_item1);
        mTvItem2 = (TextView) mContentView.findViewById(R.id.tv_ppw_item2);
        mIvSelectItem1 = (ImageView) mContentView.findViewById(R.id.iv_select_item_1);
        mIvSelectItem2 = (ImageView) mContentView.findViewById(R.id.iv_select_item_2);
        // A null or empty string keeps the text defined in the layout.
        if (!TextUtils.isEmpty(mItem1Str)) {
            mTvItem1.setText(mItem1Str);
        }
        if (!TextUtils.isEmpty(mItem2Str)) {
            mTvItem2.setText(mItem2Str);
        }
        // The highlight updates before the listener runs, so the UI already shows the new choice
        // when the callback fires.
        mTvItem1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectItemPos = 0;
                setSelectItem(mSelectItemPos);
                if (mActionPopupWindowItem1ClickListener != null) {
                    mActionPopupWindowItem1ClickListener.onItemClicked();
                }
            }
        });
        mTvItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSelectItemPos = 1;
                setSelectItem(mSelectItemPos);
                if (mActionPopupWindowItem2ClickListener != null) {
                    mActionPopupWindowItem2ClickListener.onItemClicked();
                }
            }
        });

        // With viewId 0 and textColor 0, only the text, visibility and click handler are set. The
        // title and description get no listener, so clicking them does nothing.
        initItemView(0, R.id.tv_ppw_title, 0, mTitleStr, null);
        initItemView(0, R.id.tv_ppw_dec, 0, mDesStr, null);
        initItemView(0, R.id.tv_ppw_bottom_left, 0, mBottomLeftStr, mActionPopupWindowBottomClickListener);
        initItemView(0, R.id.tv_ppw_bottom_right, 0, mBottomRightStr, null);
        // This must come after initItemView for the same view, because a View keeps a single click
        // listener: it replaces the no-op set just above. It is installed even when
        // mBottomRightStr is empty.
        mContentView.findViewById(R.id.tv_ppw_bottom_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mActionPopupWindowBottom2ClickListener != null) {
                    mActionPopupWindowBottom2ClickListener.onItemClick(mSelectItemPos);
                }
            }
        });

        // The opacity reset runs on every kind of dismissal (outside touch, back, dismiss()).
        // Calling setOnDismissListener again later replaces it and leaves the activity dimmed.
        setOnDismissListener(new OnDismissListener() {// pop dissmiss window alpha
            @Override
            public void onDismiss() {
                setWindowAlpha(1.0f);
            }
        });
    }

    /**
     * Does nothing when textContent is null or empty. Otherwise it makes the optional container
     * viewId visible, shows the text parsed as HTML, forwards clicks to listener when one is
     * given, and applies textColor unless it is 0. For example, "<b>Apply</b>" is shown in bold.
     */
    protected void initItemView(@IdRes int viewId, @IdRes int showTextViewId, int textColor, String textContent, final ItemClickListener listener) {
        if (!TextUtils.isEmpty(textContent)) {
            TextView textView = (TextView) mContentView.findViewById(showTextViewId);
            if (viewId != 0) {
                mContentView.findViewById(viewId).setVisibility(View.VISIBLE);
            }
            textView.setVisibility(View.VISIBLE);
            textView.setText(Html.fromHtml(textContent));
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClicked();
                    }
                }
            });
            if (textColor != 0) {
                textView.setTextColor(textColor);
            }
        }

    }

    /**
     * 设置选中item
     *
     * @param pos
     */
    protected void setSelectItem(int pos) {
        // pos 0 or 1 highlights that item and shows its tick. Any other value marks both items
        // unselected and hides both ticks.
        mTvItem1.setBackgroundResource(pos == 0 ? R.drawable.shape_btn_need_ppw_selected : R.drawable.shape_btn_need_ppw_unselect);
        mTvItem2.setBackgroundResource(pos == 1 ? R.drawable.shape_btn_need_ppw_selected : R.drawable.shape_btn_need_ppw_unselect);
        mIvSelectItem1.setVisibility(pos == 0 ? View.VISIBLE : View.GONE);
        mIvSelectItem2.setVisibility(pos == 1 ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha
     */
    protected void setWindowAlpha(float bgAlpha) {
        // lp.alpha applies to the whole activity window: 0.8 dims it and 1.0 restores it.
        WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        lp.verticalMargin = 0;
        mActivity.getWindow().setAttributes(lp);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The popup is anchored to parentView when one is set, otherwise to its own content view. It
     * sits at the bottom edge with no offset.
     */
    public void show() {
        setWindowAlpha(mAlpha);
        if (mParentView == null) {
            showAtLocation(mContentView, Gravity.BOTTOM, 0, 0);
        } else {
            showAtLocation(mParentView, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 居中显示
     */
    public void showCenter() {
        setWindowAlpha(mAlpha);
        if (mParentView == null) {
            showAtLocation(mContentView, Gravity.CENTER, 0, 0);
        } else {
            showAtLocation(mParentView, Gravity.CENTER, 0, 0);
        }
    }

    /**
     * set the pop which show  at top ,and no translas background
     */
    public void showTop() {
        // Unlike show and showCenter, this does not dim the window. With no parent it sits at the
        // top of the screen; with a parent it drops down below it and slides in. The
        // three-argument showAsDropDown goes through the four-argument override below, so onShow
        // still fires.
        if (mParentView == null) {
            showAtLocation(mContentView, Gravity.TOP, 0, 0);
        } else {
            initTopInAnimation(mContentView);
            showAsDropDown(mParentView, 0, 0);
        }
    }

    /**
     * show, showCenter and the no-parent branch of showTop all pass through here, so the listener
     * hears about every such display.
     */
    @Override
    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        if (mActionPopupWindowDismissListener != null) {
            mActionPopupWindowDismissListener.onShow();
        }
    }

    @Override
    public void showAsDropDown(View anchor, int xoff, int yoff, int gravity) {
        super.showAsDropDown(anchor, xoff, yoff, gravity);
        if (mActionPopupWindowDismissListener != null) {
            mActionPopupWindowDismissListener.onShow();
        }
    }

    @Override
    public void dismiss() {
        // super.dismiss triggers the OnDismissListener that resets alpha, and only after that does
        // onDismiss reach the builder's listener.
        if (mAnimationStyle == NO_ANIMATION) {
            mContentView.clearAnimation();
        }
        super.dismiss();
        if (mActionPopupWindowDismissListener != null) {
            mActionPopupWindowDismissListener.onDismiss();
        }
    }

    public void hide() {
        dismiss();
    }

    /**
     * Posted so it runs after layout, when getTop and getHeight hold real values. The view starts
     * shifted up by its top plus its height and moves back to 0 over 500 ms; for example, top 0
     * and height 300 animates translationY from -300 to 0.
     */
    private void initTopInAnimation(View contentView) {
        contentView.post(new Runnable() {
            @Override
            public void run() {
                final int endY = contentView.getTop() + contentView.getHeight();
                AnimatorSet animatorSet = new AnimatorSet();
                ViewCompat.setPivotX(contentView, contentView.getWidth() / 2f);
                ViewCompat.setPivotY(contentView, contentView.getHeight() / 2f);
                animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
                animatorSet.setDuration(500);
                animatorSet.playTogether(ObjectAnimator.ofFloat(contentView, "translationY", -endY, 0));
                animatorSet.start();
            }
        });
    }

    @Override
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    /**
     * Defaults are alpha 0.8, outside touch and focus on, and animation style 0, which means the
     * default popup animation. Unset strings leave the layout's own text and visibility.
     */
    public static class Builder {
        protected Activity mActivity;
        protected View parentView;

        protected String mTitleStr;
        protected String mDesStr;
        protected String mItem1Str;
        protected String mItem2Str;
        protected String mBottomLeftStr;
        protected String mBottomRightStr;

        protected int mAnimationStyle;
        protected float mAlpha = NeedDealApplyPopupWindow.POPUPWINDOW_ALPHA;
        protected boolean mIsOutsideTouch = true;
        protected boolean mIsFocus = true;

        protected ActionPopupWindowItem1ClickListener mActionPopupWindowItem1ClickListener;
        protected ActionPopupWindowItem2ClickListener mActionPopupWindowItem2ClickListener;
        protected ActionPopupWindowBottomClickListener mActionPopupWindowBottomLeftClickListener;
        protected ActionPopupWindowBottom2ClickListener mActionPopupWindowBottomRightClickListener;
        protected ActionPopupWindowShowOrDismissListener mActionPopupWindowDismissListener;

        public Builder() {
        }

        public Builder with(Activity activity) {
            mActivity = activity;
            return this;
        }

        public Builder parentView(View parentView) {
            this.parentView = parentView;
            return this;
        }

        public Builder titleStr(String title) {
            this.mTitleStr = title;
            return this;
        }

        public Builder desStr(String des) {
            this.mDesStr = des;
            return this;
        }

        public Builder item1Str(String item1) {
            this.mItem1Str = item1;
            return this;
        }

        public Builder item2Str(String item2) {
            this.mItem2Str = item2;
            return this;
        }

        public Builder bottomLeftStr(String bottomLeftStr) {
            this.mBottomLeftStr = bottomLeftStr;
            return this;
        }

        public Builder bottomRightStr(String bottomRightStr) {
            this.mBottomRightStr = bottomRightStr;
            return this;
        }

        public Builder animationStyle(int style) {
            this.mAnimationStyle = style;
            return this;
        }

        public Builder item1ClickListener(ActionPopupWindowItem1ClickListener actionPopupWindowItem1ClickListener) {
            this.mActionPopupWindowItem1ClickListener = actionPopupWindowItem1ClickListener;
            return this;
        }

        public Builder item2ClickListener(ActionPopupWindowItem2ClickListener actionPopupWindowItem2ClickListener) {
            this.mActionPopupWindowItem2ClickListener = actionPopupWindowItem2ClickListener;
            return this;
        }

        public Builder bottomLeftClickListener(ActionPopupWindowBottomClickListener actionPopupWindowBottomClickListener) {
            this.mActionPopupWindowBottomLeftClickListener = actionPopupWindowBottomClickListener;
            return this;
        }

        public Builder bottomRightClickListener(ActionPopupWindowBottom2ClickListener actionPopupWindowBottomClickListener) {
            this.mActionPopupWindowBottomRightClickListener = actionPopupWindowBottomClickListener;
            return this;
        }

        public Builder dismissListener(ActionPopupWindowShowOrDismissListener actionPopupWindowDismissListener) {
            this.mActionPopupWindowDismissListener = actionPopupWindowDismissListener;
            return this;
        }

        public Builder isOutsideTouch(boolean isOutsideTouch) {
            this.mIsOutsideTouch = isOutsideTouch;
            return this;
        }

        public Builder isFocus(boolean isFocus) {
            this.mIsFocus = isFocus;
            return this;
        }

        public Builder backgroundAlpha(float alpha) {
            this.mAlpha = alpha;
            return this;
        }

        /**
         * Builds and inflates the popup immediately, so every setter, with() above all, must be
         * called before this.
         */
        public NeedDealApplyPopupWindow build() {
            return new NeedDealApplyPopupWindow(this);
        }
    }

    public interface ItemClickListener {
        void onItemClicked();
    }

    public interface ActionPopupWindowItem1ClickListener extends ItemClickListener {
    }

    public interface ActionPopupWindowItem2ClickListener extends ItemClickListener {
    }

    /**
     * onShow fires after each display through the overridden show methods, and onDismiss fires
     * after the window has closed and opacity is restored.
     */
    public interface ActionPopupWindowShowOrDismissListener {
        void onDismiss();

        void onShow();
    }

    public interface ActionPopupWindowBottomClickListener extends ItemClickListener {
    }

    /**
     * Receives mSelectItemPos, the index 0 or 1 of the chosen item.
     */
    public interface ActionPopupWindowBottom2ClickListener {
        void onItemClick(int pos);
    }

}
