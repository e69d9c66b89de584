/*
 * Withdrawal form. The confirm button passes the typed amount, the trimmed account and a null
 * captcha to the presenter, which reports back through minMoneyLimit,
 * initWithdrawalsInstructionsPop, configSureBtn and withdrawResult. The style button opens a popup
 * whose choice changes the button's label, and the right title button opens the withdrawal
 * records. The popup is built once and kept in mPopupWindow until the view is destroyed.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.WithdrawResultBean;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailActivity;

/**
 * The amount (whole yuan), the way (Alipay or WeChat) and the account of a withdrawal; the title
 * bar's right button opens the withdrawal records.
 */
public class WithdrawalsFragment extends TSFragment<WithDrawalsConstract.Presenter> implements WithDrawalsConstract.View {

    EditText mEtWithdrawInput;
    CombinationButton mBtWithdrawStyle;
    EditText mEtWithdrawAccountInput;
    TextView mBtSure;
    TextView mTvWithdrawDec;
    TextView mCustomMoney;

    /**
     * Created on the first style click and reused after that; it stays null until then.
     */
    private ActionPopupWindow mPopupWindow;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_withdrawals;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_withdraw);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.wallet_withdraw_records);
    }

    @Override
    protected void setRightClick() {
        startActivity(new Intent(mActivity, WithdrawalsDetailActivity.class));
    }

    @Override
    protected void initView(View rootView) {
        // Alipay is the label shown before any choice.
        mBtWithdrawStyle.setRightText(getString(R.string.wallet_style_alipay));
        mBtWithdrawStyle.setOnClickListener(v -> {
            // Built lazily and only once, so later clicks show the same popup.
            if (mPopupWindow == null) {
                mPopupWindow = ActionPopupWindow.builder()
                        .with(mActivity)
                        .item1Str(getString(R.string.wallet_style_alipay))
                        .item2Str(getString(R.string.wallet_style_wechat))
                        .item1ClickListener(() -> chooseStyle(R.string.wallet_style_alipay))
                        .item2ClickListener(() -> chooseStyle(R.string.wallet_style_wechat))
                        .build();
            }
            mPopupWindow.show();
        });
        mBtSure.setOnClickListener(v -> mPresenter.withdraw(getMoney(), mEtWithdrawAccountInput.getText().toString().trim(), null));
    }

    private void chooseStyle(int style) {
        mBtWithdrawStyle.setRightText(getString(style));
        // Only hidden here; the popup is released in onDestroyView through dismissPop.
        mPopupWindow.hide();
    }

    @Override
    public double getMoney() {
        String money = mEtWithdrawInput.getText().toString().trim();
        // An empty field gives 0; otherwise the text is parsed as a decimal, so 12.5 gives 12.5.
        return TextUtils.isEmpty(money) ? 0 : Double.parseDouble(money);
    }

    @Override
    public void initWithdrawalsInstructionsPop(int instructionsRes) {
        showSnackWarningMessage(getString(instructionsRes));
    }

    @Override
    public void minMoneyLimit() {
        // The least withdrawal comes from the presenter's system config and goes through
        // realCurrencyFen2Yuan before it fills the message.
        showSnackErrorMessage(getString(R.string.withdraw_out_min, PayConfig.realCurrencyFen2Yuan(
                mPresenter.getSystemConfigBean().getWallet().getCash().getMinAmount())));
    }

    @Override
    public void configSureBtn(boolean enable) {
        mBtSure.setEnabled(enable);
    }

    @Override
    public void withdrawResult(WithdrawResultBean result) {
        // Only the amount is cleared; the account and the chosen label stay for another
        // withdrawal.
        mEtWithdrawInput.setText("");
    }

    @Override
    public void onDestroyView() {
        // Passed even when still null, which happens if the style button was never clicked.
        dismissPop(mPopupWindow);
        super.onDestroyView();
    }
}
