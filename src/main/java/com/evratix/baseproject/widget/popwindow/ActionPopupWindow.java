/*
 * Bottom popup on the ppw_action layout, built through a builder. The builder collects texts, a
 * colour and listeners, build picks the layout, and the constructor copies every value onto its
 * views through bindText. A row shows only when its text is non-empty, and a tap just calls that
 * row's listener, so closing the popup is the listener's job. Showing and dismissing are reported
 * to an optional listener. Subclasses share the setters through the generic BaseBuilder.
 */
package com.evratix.baseproject.widget.popwindow;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * A bottom sheet of action rows: an optional description, up to six items and one or two bottom
 * buttons. A row shows only when its text is non-empty; a tap calls its listener, which closes the
 * popup itself when it wants to.
 */
public class ActionPopupWindow extends CustomPopupWindow {

    /**
     * Item n's view id sits at index n-1, lining up with the builder's itemStrs and itemListeners
     * arrays, which are also six long.
     */
    private static final int[] ITEM_IDS = {R.id.tv_ppw_item1, R.id.tv_ppw_item2, R.id.tv_ppw_item3,
            R.id.tv_ppw_item4, R.id.tv_ppw_item5, R.id.tv_ppw_item6};

    private final ActionPopupWindowShowOrDismissListener mShowOrDismissListener;

    protected ActionPopupWindow(BaseBuilder<?> builder) {
        super(builder);
        // bindViews uses mContentView, so it relies on the view being ready once the super
        // constructor returns.
        bindViews(builder);
        mShowOrDismissListener = builder.dismissListener;
        // On dismiss, this first passes 1.0f to setWindowAlpha, then calls onDismiss if a listener
        // was set.
        setOnDismissListener(() -> {
            setWindowAlpha(1.0f);
            if (mShowOrDismissListener != null) {
                mShowOrDismissListener.onDismiss();
            }
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    protected void bindViews(BaseBuilder<?> builder) {
        // Unset entries are null and hide their rows. Setting only item1Str and item3Str shows two
        // rows, with item2's row gone.
        for (int i = 0; i < ITEM_IDS.length; i++) {
            bindText(ITEM_IDS[i], builder.itemStrs[i], builder.itemListeners[i]);
        }
        // item2Color is a colour value, not a resource id; 0 leaves the layout's colour.
        if (builder.item2Color != 0) {
            ((TextView) mContentView.findViewById(R.id.tv_ppw_item2)).setTextColor(builder.item2Color);
        }
        bindText(R.id.tv_ppw_des, builder.desStr, builder.desListener);
        bindText(R.id.tv_ppw_bottom, builder.bottomStr, builder.bottomListener);
        bindText(R.id.tv_ppw_bottom2, builder.bottom2Str, builder.bottom2Listener);
    }

    /**
     * Shows the text view with the text and click listener, or hides it when the text is empty.
     */
    protected void bindText(int id, String text, ItemClickListener listener) {
        bindText(mContentView, id, text, listener);
    }

    static void bindText(View contentView, int id, String text, ItemClickListener listener) {
        TextView textView = (TextView) contentView.findViewById(id);
        // Null and empty text both hide the row with GONE, which frees its space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        textView.setText(text);
        // The click listener is attached even to hidden rows and even when listener is null, in
        // which case a tap does nothing.
        textView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClicked();
            }
        });
    }

    @Override
    public void show() {
        // Always anchored to the bottom; both show and showAt reach the onShow report in the
        // override below.
        showAt(Gravity.BOTTOM);
    }

    @Override
    protected void showAt(int gravity) {
        // onShow fires only after the parent's showAt has returned.
        super.showAt(gravity);
        if (mShowOrDismissListener != null) {
            mShowOrDismissListener.onShow();
        }
    }

    public static class Builder extends BaseBuilder<Builder> {
        @Override
        public ActionPopupWindow build() {
            // The layout id is set just before construction, since the constructor reads the views
            // of this layout.
            contentViewId = R.layout.ppw_action;
            return new ActionPopupWindow(this);
        }
    }

    /**
     * The builder's setters, each returning the concrete builder B.
     */
    @SuppressWarnings("unchecked")
    public abstract static class BaseBuilder<B extends BaseBuilder<B>> extends CustomPopupWindow.Builder {
        /**
         * Indexes 0 to 5 hold items 1 to 6, matching ITEM_IDS.
         */
        protected final String[] itemStrs = new String[6];
        protected final ItemClickListener[] itemListeners = new ItemClickListener[6];
        protected int item2Color;
        protected String desStr;
        protected String bottomStr;
        protected String bottom2Str;
        protected ItemClickListener desListener;
        protected ItemClickListener bottomListener;
        protected ItemClickListener bottom2Listener;
        protected ActionPopupWindowShowOrDismissListener dismissListener;

        protected BaseBuilder() {
            // Default background alpha of 0.8f, which backgroundAlpha can replace.
            alpha = 0.8f;
        }

        @Override
        public B with(Activity activity) {
            // The parent setters return the parent builder type. This unchecked cast hands back B,
            // so chained calls keep the concrete builder's own setters.
            return (B) super.with(activity);
        }

        @Override
        public B parentView(View parentView) {
            return (B) super.parentView(parentView);
        }

        @Override
        public B isOutsideTouch(boolean outsideTouch) {
            return (B) super.isOutsideTouch(outsideTouch);
        }

        @Override
        public B isFocus(boolean focus) {
            return (B) super.isFocus(focus);
        }

        @Override
        public B backgroundAlpha(float alpha) {
            return (B) super.backgroundAlpha(alpha);
        }

        private B item(int index, String str) {
            itemStrs[index] = str;
            return (B) this;
        }

        private B listener(int index, ItemClickListener listener) {
            itemListeners[index] = listener;
            return (B) this;
        }

        public B item1Str(String str) {
            return item(0, str);
        }

        public B item2Str(String str) {
            return item(1, str);
        }

        public B item3Str(String str) {
            return item(2, str);
        }

        public B item4Str(String str) {
            return item(3, str);
        }

        public B item5Str(String str) {
            return item(4, str);
        }

        public B item6Str(String str) {
            return item(5, str);
        }

        public B item2Color(int color) {
            item2Color = color;
            return (B) this;
        }

        /**
         * Every per-item listener type extends ItemClickListener and lands in the same array, so
         * any lambda fits; the type only marks which slot it fills.
         */
        public B item1ClickListener(ActionPopupWindowItem1ClickListener listener) {
            return listener(0, listener);
        }

        public B item2ClickListener(ActionPopupWindowItem2ClickListener listener) {
            return listener(1, listener);
        }

        public B item3ClickListener(ActionPopupWindowItem3ClickListener listener) {
            return listener(2, listener);
        }

        public B item4ClickListener(ActionPopupWindowItem4ClickListener listener) {
            return listener(3, listener);
        }

        public B item5ClickListener(ActionPopupWindowItem5ClickListener listener) {
            return listener(4, listener);
        }

        public B item6ClickListener(ActionPopupWindowItem6ClickListener listener) {
            return listener(5, listener);
        }

        public B desStr(String str) {
            desStr = str;
            return (B) this;
        }

        public B desClickListener(ItemClickListener listener) {
            desListener = listener;
            return (B) this;
        }

        public B bottomStr(String str) {
            bottomStr = str;
            return (B) this;
        }

        public B bottomClickListener(ActionPopupWindowBottomClickListener listener) {
            bottomListener = listener;
            return (B) this;
        }

        public B bottom2Str(String str) {
            bottom2Str = str;
            return (B) this;
        }

        public B bottom2ClickListener(ItemClickListener listener) {
            bottom2Listener = listener;
            return (B) this;
        }

        /**
         * Despite its name, this listener receives both onShow and onDismiss.
         */
        public B dismissListener(ActionPopupWindowShowOrDismissListener listener) {
            dismissListener = listener;
            return (B) this;
        }
    }

    public interface ItemClickListener {
        void onItemClicked();
    }

    public interface ActionPopupWindowItem1ClickListener extends ItemClickListener {
    }

    public interface ActionPopupWindowItem2ClickListener extends ItemClickListener {
    }

    public interface ActionPopupWindowItem3ClickListener extends ItemClickListener {
    }

    public interface ActionPopupWindowItem4ClickListener extends ItemClickListener {
    }

    public interface ActionPopupWindowItem5ClickListener extends ItemClickListener {
    }

    public interface ActionPopupWindowItem6ClickListener extends ItemClickListener {
    }

    public interface ActionPopupWindowBottomClickListener extends ItemClickListener {
    }

    public interface ActionPopupWindowShowOrDismissListener {
        void onDismiss();

        void onShow();
    }
}
