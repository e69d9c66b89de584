package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Activity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationFragment;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;

/**
 * The yuan to buy coins with, paid through Alipay. WeChat Pay is not joined, so its row is hidden.
 */
public class IntegrationRechargeFragment extends TSFragment<IntegrationRechargeContract.Presenter>
        implements IntegrationRechargeContract.View {

    TextView mTvMineIntegration;
    TextView mTvRechargeRule;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;
    SingleChooseView mChooseView;
    LinearLayout mLlRechargeChooseMoneyItem;
    LinearLayout mLlWxPay;
    View vPaySpacing;
    LinearLayout mLlAliPay;
    TextView mCkWxPay;
    TextView mCkAliPay;
    EditText mEtInput;
    Button mBtSure;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_recharge;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mLlWxPay.setVisibility(View.GONE);
        vPaySpacing.setVisibility(View.GONE);
        mBtSure.setOnClickListener(v -> {
            String yuan = mEtInput.getText().toString().trim();
            if (TextUtils.isEmpty(yuan)) {
                showSnackErrorMessage(getString(R.string.wallet2_recharge_amount_empty));
                return;
            }
            mPresenter.recharge(Long.parseLong(yuan) * 100);
        });
    }

    @Override
    protected void initData() {
        mPresenter.updateUserInfo();
    }

    @Override
    public void updateBalance(UserInfoBean user) {
        mTvMineIntegration.setText(getString(R.string.wallet_coins_current, Long.parseLong(MineIntegrationFragment.coins(user))));
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }
}
