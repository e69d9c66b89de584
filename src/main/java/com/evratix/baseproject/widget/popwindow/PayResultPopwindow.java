/*
 * Centred popup on the ppw_pay_result layout. The builder gathers an image, a tip with an optional
 * colour, an error line and two buttons, and the constructor applies them once. The buttons go
 * through ActionPopupWindow.bindText, so a button with empty text is hidden and a tap only calls
 * its listener. The builder extends ActionPopupWindow.BaseBuilder for its chaining setters and 0.8
 * alpha, but this constructor reads only the fields its own builder declares.
 */
package com.evratix.baseproject.widget.popwindow;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.common.widget.popwindow.CustomPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * A centred pay result card: a result image, a tip under it, an optional error line and two
 * buttons whose listeners decide what happens next.
 */
public class PayResultPopwindow extends CustomPopupWindow {

    protected PayResultPopwindow(Builder builder) {
        super(builder);
        // 0 keeps whatever image the layout defines.
        if (builder.imageRes != 0) {
            ((ImageView) mContentView.findViewById(R.id.iv_pay_result)).setImageResource(builder.imageRes);
        }
        TextView tip = (TextView) mContentView.findViewById(R.id.tv_pay_result_tip);
        // A null tip shows no text but leaves the view visible, unlike the error line below.
        tip.setText(builder.imageTip);
        if (builder.imageTipColor != 0) {
            // Unlike item2Color, this value is a colour resource id resolved against mActivity, so
            // it takes an R.color id, not a colour value.
            tip.setTextColor(ContextCompat.getColor(mActivity, builder.imageTipColor));
        }
        TextView errorTip = (TextView) mContentView.findViewById(R.id.tv_pay_error_tip);
        // A null or empty error tip hides the line with GONE.
        errorTip.setVisibility(TextUtils.isEmpty(builder.errorTip) ? View.GONE : View.VISIBLE);
        errorTip.setText(builder.errorTip);
        // Each button keeps a click listener even when hidden, and a null listener makes a tap do
        // nothing.
        ActionPopupWindow.bindText(mContentView, R.id.tv_pay_one, builder.oneText, builder.oneListener);
        ActionPopupWindow.bindText(mContentView, R.id.tv_pay_two, builder.twoText, builder.twoListener);
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public void show() {
        // This class extends CustomPopupWindow directly, not ActionPopupWindow, so the builder's
        // dismissListener is never called.
        showAt(Gravity.CENTER);
    }

    public static class Builder extends ActionPopupWindow.BaseBuilder<Builder> {
        private int imageRes;
        private String imageTip;
        private int imageTipColor;
        private String errorTip;
        private String oneText;
        private String twoText;
        private ActionPopupWindow.ItemClickListener oneListener;
        private ActionPopupWindow.ItemClickListener twoListener;

        public Builder imageRes(int imageRes) {
            this.imageRes = imageRes;
            return this;
        }

        public Builder imageTip(String imageTip) {
            this.imageTip = imageTip;
            return this;
        }

        /**
         * A colour resource for the tip; 0 keeps the layout's colour.
         */
        public Builder imageTipColor(int colorRes) {
            this.imageTipColor = colorRes;
            return this;
        }

        public Builder errorTip(String errorTip) {
            this.errorTip = errorTip;
            return this;
        }

        public Builder oneText(String oneText) {
            this.oneText = oneText;
            return this;
        }

        public Builder twoText(String twoText) {
            this.twoText = twoText;
            return this;
        }

        public Builder onOneClickLisenter(ActionPopupWindow.ItemClickListener listener) {
            this.oneListener = listener;
            return this;
        }

        public Builder onTwoClickLisenter(ActionPopupWindow.ItemClickListener listener) {
            this.twoListener = listener;
            return this;
        }

        @Override
        public PayResultPopwindow build() {
            // The layout is fixed here just before construction, so setting contentViewId earlier
            // has no effect.
            contentViewId = R.layout.ppw_pay_result;
            return new PayResultPopwindow(this);
        }
    }
}
