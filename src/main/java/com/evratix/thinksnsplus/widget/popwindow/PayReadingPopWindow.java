/*
 * The constructor binds the two bottom buttons of ppw_action, and each one dismisses before
 * calling its side of the listener taken from the Builder. The Builder overrides exist only to
 * return Builder, so chained calls keep the listener setter in reach. build fixes the layout, and
 * show always centres the popup.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.view.Gravity;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * The goods' buying notes, shown before paying: the left button turns back, the right one goes on
 * to pay; either closes the popup.
 */
public class PayReadingPopWindow extends ActionPopupWindow {

    protected PayReadingPopWindow(Builder builder) {
        super(builder);
        // Read once into a local, so a listener set on the Builder after build does not reach this
        // popup.
        CenterPopWindowItemClickListener listener = builder.itemClickListener;
        bindText(R.id.tv_ppw_bottom, mActivity.getString(R.string.widget_cancel), () -> {
            // Dismissing first closes the popup whatever the listener does. With a null listener,
            // only the dismiss happens.
            dismiss();
            if (listener != null) {
                listener.onLeftClicked();
            }
        });
        bindText(R.id.tv_ppw_bottom2, mActivity.getString(R.string.widget_agree_pay), () -> {
            dismiss();
            if (listener != null) {
                listener.onRightClicked();
            }
        });
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void show() {
        showAt(Gravity.CENTER);
    }

    public static class Builder extends ActionPopupWindow.Builder {
        private CenterPopWindowItemClickListener itemClickListener;

        @Override
        public Builder isFocus(boolean focus) {
            super.isFocus(focus);
            return this;
        }

        @Override
        public Builder isOutsideTouch(boolean outsideTouch) {
            super.isOutsideTouch(outsideTouch);
            return this;
        }

        @Override
        public Builder desStr(String str) {
            super.desStr(str);
            return this;
        }

        @Override
        public Builder with(Activity activity) {
            super.with(activity);
            return this;
        }

        public Builder buildCenterPopWindowItem1ClickListener(CenterPopWindowItemClickListener listener) {
            itemClickListener = listener;
            return this;
        }

        @Override
        public PayReadingPopWindow build() {
            // Set here, so any layout chosen earlier on the builder is replaced.
            contentViewId = R.layout.ppw_action;
            return new PayReadingPopWindow(this);
        }
    }

    public interface CenterPopWindowItemClickListener {
        void onLeftClicked();

        void onRightClicked();
    }
}
