/*
 * Looks up the child views of a withdrawal screen by id and stores them in a WithdrawalsFragment's
 * fields, then clears them on unbind. The constructor binds all six views at once. unbind nulls
 * the same fields and drops the target, so it works only once per binding.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;

public class WithdrawalsFragment_ViewBinding<T extends WithdrawalsFragment> implements Unbinder {
    /**
     * Non-null while the views are bound; null after unbind.
     */
    protected T target;

    @UiThread
    public WithdrawalsFragment_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type, and the quoted field name appears in that error.
        target.mEtWithdrawInput = Utils.findRequiredViewAsType(source, R.id.et_withdraw_input, "field 'mEtWithdrawInput'", EditText.class);
        target.mBtWithdrawStyle = Utils.findRequiredViewAsType(source, R.id.bt_withdraw_style, "field 'mBtWithdrawStyle'", CombinationButton.class);
        target.mEtWithdrawAccountInput = Utils.findRequiredViewAsType(source, R.id.et_withdraw_account_input, "field 'mEtWithdrawAccountInput'", EditText.class);
        // This id comes from a different package's R class than the other lookups, so the layout
        // must use that resource id.
        target.mBtSure = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.bt_sure, "field 'mBtSure'", TextView.class);
        target.mTvWithdrawDec = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_dec, "field 'mTvWithdrawDec'", TextView.class);
        target.mCustomMoney = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mCustomMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws instead of silently doing nothing.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        target.mEtWithdrawInput = null;
        target.mBtWithdrawStyle = null;
        target.mEtWithdrawAccountInput = null;
        target.mBtSure = null;
        target.mTvWithdrawDec = null;
        target.mCustomMoney = null;

        // Releasing the fragment reference means this binding no longer keeps it reachable.
        this.target = null;
    }
}
