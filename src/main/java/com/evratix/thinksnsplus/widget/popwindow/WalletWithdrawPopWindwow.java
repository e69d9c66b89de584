/*
 * The constructor binds ppw_action's description to the formatted total, its first item to opening
 * WalletActivity and its bottom button to closing. Every action dismisses the popup first.
 * TBuilder carries the total and keeps its own return type for chaining.
 */
package com.evratix.thinksnsplus.widget.popwindow;

import android.app.Activity;
import android.content.Intent;

import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.wallet.WalletActivity;

/**
 * Shows the money the seller has taken in, with a way to the wallet to withdraw it.
 */
public class WalletWithdrawPopWindwow extends ActionPopupWindow {

    protected WalletWithdrawPopWindwow(TBuilder builder) {
        super(builder);
        // The builder's total goes into widget_withdraw_total's format as given; it is null if
        // total was never called.
        bindText(R.id.tv_ppw_des, mActivity.getString(R.string.widget_withdraw_total, builder.total), null);
        bindText(R.id.tv_ppw_item1, mActivity.getString(R.string.widget_go_wallet), () -> {
            // Dismissed before the activity starts, so the popup is not left behind the wallet
            // screen.
            dismiss();
            mActivity.startActivity(new Intent(mActivity, WalletActivity.class));
        });
        bindText(R.id.tv_ppw_bottom, mActivity.getString(R.string.widget_cancel), this::dismiss);
    }

    public static TBuilder builder() {
        return new TBuilder();
    }

    public static class TBuilder extends ActionPopupWindow.Builder {
        private String total;

        @Override
        public TBuilder with(Activity activity) {
            super.with(activity);
            return this;
        }

        @Override
        public TBuilder backgroundAlpha(float alpha) {
            super.backgroundAlpha(alpha);
            return this;
        }

        public TBuilder total(String total) {
            this.total = total;
            return this;
        }

        @Override
        public TBuilder animationStyle(int animationStyle) {
            super.animationStyle(animationStyle);
            return this;
        }

        @Override
        public WalletWithdrawPopWindwow build() {
            // Always the shared action layout, whatever the builder held before.
            contentViewId = R.layout.ppw_action;
            return new WalletWithdrawPopWindwow(this);
        }
    }
}
