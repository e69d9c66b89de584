/*
 * Binds the view fields of an IntegrationRechargeFragment to views found under a given root view
 * and clears them again. The constructor looks up each id with findRequiredView or
 * findRequiredViewAsType, and both throw if a view is absent or, for the typed form, of the wrong
 * class. The layout behind source must therefore hold all fifteen ids. unbind nulls the same
 * fifteen fields and may be called only once per binding.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;

public final class IntegrationRechargeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; its null state is how a repeated unbind is
   * detected.
   */
  private IntegrationRechargeFragment target;

  @UiThread
  public IntegrationRechargeFragment_ViewBinding(IntegrationRechargeFragment target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception raised when the id is missing or
    // mistyped. Here mTvMineIntegration is bound to the tv_recharge_ratio id, so edits to the
    // layout must keep that id.
    target.mTvMineIntegration = Utils.findRequiredViewAsType(source, R.id.tv_recharge_ratio, "field 'mTvMineIntegration'", TextView.class);
    target.mTvRechargeRule = Utils.findRequiredViewAsType(source, R.id.tv_recharge_rule, "field 'mTvRechargeRule'", TextView.class);
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_center, "field 'mTvToolbarCenter'", TextView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    target.mChooseView = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'mChooseView'", SingleChooseView.class);
    target.mLlRechargeChooseMoneyItem = Utils.findRequiredViewAsType(source, R.id.ll_recharge_choose_money_item, "field 'mLlRechargeChooseMoneyItem'", LinearLayout.class);
    target.mLlWxPay = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.ll_wxpay, "field 'mLlWxPay'", LinearLayout.class);
    // Uses the untyped lookup, so any View class in the layout satisfies this binding.
    target.vPaySpacing = Utils.findRequiredView(source, R.id.v_pay_spacing, "field 'vPaySpacing'");
    target.mLlAliPay = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.ll_alipay, "field 'mLlAliPay'", LinearLayout.class);
    target.mCkWxPay = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.ck_wxpay, "field 'mCkWxPay'", TextView.class);
    target.mCkAliPay = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.ck_alipay, "field 'mCkAliPay'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    target.mBtSure = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.bt_sure, "field 'mBtSure'", Button.class);
  }

  @Override
  public void unbind() {
    // Copying target into a local and then clearing the field makes a second unbind throw instead
    // of silently nulling the fields again.
    IntegrationRechargeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point every bound field on the fragment is null, so code that runs after unbind
    // must not touch these views.
    target.mTvMineIntegration = null;
    target.mTvRechargeRule = null;
    target.mTvToolbarCenter = null;
    target.mTvToolbarLeft = null;
    target.mTvToolbarRight = null;
    target.mToolbar = null;
    target.mChooseView = null;
    target.mLlRechargeChooseMoneyItem = null;
    target.mLlWxPay = null;
    target.vPaySpacing = null;
    target.mLlAliPay = null;
    target.mCkWxPay = null;
    target.mCkAliPay = null;
    target.mEtInput = null;
    target.mBtSure = null;
  }
}
