/*
 * Binds twenty-four views of the second integration withdrawal layout to fields of an
 * IntegrationWithdrawalFragment, and clears them in unbind. The fields cover the balance and rule
 * text, the toolbar, an amount chooser, WeChat and Alipay payment rows with their account inputs,
 * the amount input and the confirm button. The constructor fails at once if any id is missing or
 * has the wrong type, and unbind works only once.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;

public final class IntegrationWithdrawalFragment_ViewBinding implements Unbinder {
  private IntegrationWithdrawalFragment target;

  @UiThread
  public IntegrationWithdrawalFragment_ViewBinding(IntegrationWithdrawalFragment target,
      View source) {
    this.target = target;

    // mTvMineIntegration is read from tv_recharge_ratio; the quoted field text appears in the
    // error if the lookup fails.
    target.mTvMineIntegration = Utils.findRequiredViewAsType(source, R.id.tv_recharge_ratio, "field 'mTvMineIntegration'", TextView.class);
    target.mTvRechargeRule = Utils.findRequiredViewAsType(source, R.id.tv_recharge_rule, "field 'mTvRechargeRule'", TextView.class);
    // The toolbar center and left ids come from the com.fenrerix.video R class.
    target.mTvToolbarCenter = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_center, "field 'mTvToolbarCenter'", TextView.class);
    target.mTvToolbarLeft = Utils.findRequiredViewAsType(source, com.fenrerix.video.R.id.tv_toolbar_left, "field 'mTvToolbarLeft'", TextView.class);
    target.mTvToolbarRight = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_right, "field 'mTvToolbarRight'", TextView.class);
    target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    // The chooser must be a SingleChooseView, so a plain view under choose_view fails the type
    // check.
    target.mChooseView = Utils.findRequiredViewAsType(source, R.id.choose_view, "field 'mChooseView'", SingleChooseView.class);
    target.mLlRechargeChooseMoneyItem = Utils.findRequiredViewAsType(source, R.id.ll_recharge_choose_money_item, "field 'mLlRechargeChooseMoneyItem'", LinearLayout.class);
    // The WeChat and Alipay rows, their check views and bt_sure come from the
    // com.youshi8app.youshi R class, while most other ids here use this package's R.
    target.mLlWxPay = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.ll_wxpay, "field 'mLlWxPay'", LinearLayout.class);
    // findRequiredView checks only that the view exists, so vPaySpacing accepts a view of any
    // type.
    target.vPaySpacing = Utils.findRequiredView(source, R.id.v_pay_spacing, "field 'vPaySpacing'");
    target.mLlAliPay = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.ll_alipay, "field 'mLlAliPay'", LinearLayout.class);
    // The check views are bound as TextView, so any TextView subclass under ck_wxpay or ck_alipay
    // fits.
    target.mCkWxPay = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.ck_wxpay, "field 'mCkWxPay'", TextView.class);
    target.mCkAliPay = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.ck_alipay, "field 'mCkAliPay'", TextView.class);
    target.mEtInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'mEtInput'", EditText.class);
    // A Button is required here, so a plain TextView under bt_sure fails the lookup.
    target.mBtSure = Utils.findRequiredViewAsType(source, com.youshi8app.youshi.R.id.bt_sure, "field 'mBtSure'", Button.class);
    target.mTvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'mTvBalance'", TextView.class);
    // mTvGoldUnit is read from tv_custom_money.
    target.mTvGoldUnit = Utils.findRequiredViewAsType(source, R.id.tv_custom_money, "field 'mTvGoldUnit'", TextView.class);
    target.mFlPayDes = Utils.findRequiredViewAsType(source, R.id.fl_pay_des, "field 'mFlPayDes'", FrameLayout.class);
    target.mLlWechatDes = Utils.findRequiredViewAsType(source, R.id.ll_wechat_des, "field 'mLlWechatDes'", LinearLayout.class);
    target.mLlAlipayDes = Utils.findRequiredViewAsType(source, R.id.ll_alipay_des, "field 'mLlAlipayDes'", LinearLayout.class);
    // Both account inputs must be DeleteEditText, not a plain EditText.
    target.mEtAlipayAccount = Utils.findRequiredViewAsType(source, R.id.et_alipay_account, "field 'mEtAlipayAccount'", DeleteEditText.class);
    target.mEtWechatAccount = Utils.findRequiredViewAsType(source, R.id.et_wechat_account, "field 'mEtWechatAccount'", DeleteEditText.class);
    target.mTvBalanceDes = Utils.findRequiredViewAsType(source, R.id.tv_balance_des, "field 'mTvBalanceDes'", TextView.class);
    // mTvCurrenceCoins is read from txt_curenct_coins, spelled exactly as the id is used here.
    target.mTvCurrenceCoins = Utils.findRequiredViewAsType(source, R.id.txt_curenct_coins, "field 'mTvCurrenceCoins'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clearing target first makes a second unbind find null and throw, so the fields are cleared
    // only once.
    IntegrationWithdrawalFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is nulled here, so the fragment keeps no view references
    // after unbind.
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
    target.mTvBalance = null;
    target.mTvGoldUnit = null;
    target.mFlPayDes = null;
    target.mLlWechatDes = null;
    target.mLlAlipayDes = null;
    target.mEtAlipayAccount = null;
    target.mEtWechatAccount = null;
    target.mTvBalanceDes = null;
    target.mTvCurrenceCoins = null;
  }
}
