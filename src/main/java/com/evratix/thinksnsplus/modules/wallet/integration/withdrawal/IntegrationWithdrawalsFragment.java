/*
 * Reads a whole coin amount and sends it to the presenter on confirm; withdrawSuccess clears the
 * field once the server accepts the request.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * The coins to withdraw.
 */
public class IntegrationWithdrawalsFragment extends TSFragment<IntegrationWithdrawalsContract.Presenter>
        implements IntegrationWithdrawalsContract.View {

    TextView mTvMineIntegration;
    TextView mTvRechargeRule;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;
    EditText mEtInput;
    TextView mBtSure;
    TextView mTvInputTip1;
    TextView mTvInputTip2;
    TextView mTvIntegrationBalanceRecharge;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_withdrawals;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mBtSure.setOnClickListener(v -> {
            String amount = mEtInput.getText().toString().trim();
            // An empty field does nothing and shows no message.
            if (!TextUtils.isEmpty(amount)) {
                // Only whole digits parse; input such as "1.5" or "abc" makes Long.parseLong throw
                // NumberFormatException.
                mPresenter.withdraw(Long.parseLong(amount));
            }
        });
    }

    @Override
    public void withdrawSuccess() {
        // With the field empty, a second tap sends nothing until a new amount is typed.
        mEtInput.setText("");
    }
}
