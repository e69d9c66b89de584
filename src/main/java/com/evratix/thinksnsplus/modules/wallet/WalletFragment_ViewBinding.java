/*
 * Binds seven views of the wallet fragment layout into fields of the target fragment when
 * constructed and clears them on unbind. The binding keeps the target until unbind and refuses a
 * second unbind.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;

public class WalletFragment_ViewBinding<T extends WalletFragment> implements Unbinder {
    protected T target;

    @UiThread
    public WalletFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the field in its message, if the id is
        // missing from source or the view is not of the requested class.
        target.mTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_mine_money, "field 'mTvMineMoney'", TextView.class);
        target.mBtReCharge = Utils.findRequiredViewAsType(source, R.id.bt_recharge, "field 'mBtReCharge'", CombinationButton.class);
        target.mBtWithdraw = Utils.findRequiredViewAsType(source, R.id.bt_withdraw, "field 'mBtWithdraw'", CombinationButton.class);
        target.mBtChoujiang = Utils.findRequiredViewAsType(source, R.id.bt_choujiang, "field 'mBtChoujiang'", CombinationButton.class);
        target.btMineIntegration = Utils.findRequiredViewAsType(source, R.id.bt_mine_integration, "field 'btMineIntegration'", CombinationButton.class);
        target.mTvReChargeAndWithdrawRule = Utils.findRequiredViewAsType(source, R.id.tv_recharge_and_withdraw_rule, "field 'mTvReChargeAndWithdrawRule'", TextView.class);
        // Despite its field name, getTvMineMoney is bound to the view with id tv_account_unit.
        target.getTvMineMoney = Utils.findRequiredViewAsType(source, R.id.tv_account_unit, "field 'getTvMineMoney'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Because target is set to null at the end, a second call throws here. Subclasses that
        // override unbind must call super, as @CallSuper requires.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.mTvMineMoney = null;
        target.mBtReCharge = null;
        target.mBtWithdraw = null;
        target.mBtChoujiang = null;
        target.btMineIntegration = null;
        target.mTvReChargeAndWithdrawRule = null;
        target.getTvMineMoney = null;
        this.target = null;
    }
}
