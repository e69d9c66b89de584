/*
 * Builds the account-based withdrawal screen: the user enters or picks a coin amount, chooses
 * Alipay or WeChat, and types the matching account. On confirm both fields are required, and the
 * amount, channel name and account go to the presenter. initData reuses the recharge screen's
 * option list in coin mode and requests the balance. withdrawSuccess clears the amount and
 * refetches the balance so the deduction shows.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeFragment;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;

/**
 * The coins to withdraw, typed or picked from the site's amounts, and the Alipay (the default) or
 * WeChat account they go to.
 */
public class IntegrationWithdrawalFragment extends TSFragment<IntegrationWithdrawalContract.Presenter>
        implements IntegrationWithdrawalContract.View {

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
    TextView mTvBalance;
    TextView mTvGoldUnit;
    FrameLayout mFlPayDes;
    LinearLayout mLlWechatDes;
    LinearLayout mLlAlipayDes;
    DeleteEditText mEtAlipayAccount;
    DeleteEditText mEtWechatAccount;
    TextView mTvBalanceDes;
    TextView mTvCurrenceCoins;

    /**
     * True while WeChat is chosen; it starts false, so the Alipay account field is read until
     * WeChat is tapped.
     */
    private boolean mWechat;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_integration_withdrawal;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mLlAliPay.setOnClickListener(v -> choose(false));
        mLlWxPay.setOnClickListener(v -> choose(true));
        mBtSure.setOnClickListener(v -> {
            String amount = mEtInput.getText().toString().trim();
            // Only the chosen channel's account field is read; text in the other field is ignored.
            String account = (mWechat ? mEtWechatAccount : mEtAlipayAccount).getText().toString().trim();
            // If either field is empty after trimming, the handler stops here with a prompt.
            if (TextUtils.isEmpty(amount) || TextUtils.isEmpty(account)) {
                showSnackErrorMessage(getString(R.string.wallet_withdraw_fill_in));
                return;
            }
            // The amount must be whole digits, because Long.parseLong throws on input such as
            // "1.5". The channel is sent as "wechat" or "alipay".
            mPresenter.withdraw(Long.parseLong(amount), mWechat ? "wechat" : "alipay", account);
        });
    }

    private void choose(boolean wechat) {
        mWechat = wechat;
        // Only the chosen channel's description panel is shown.
        mLlWechatDes.setVisibility(wechat ? View.VISIBLE : View.GONE);
        mLlAlipayDes.setVisibility(wechat ? View.GONE : View.VISIBLE);
    }

    @Override
    protected void initData() {
        // Runs in coin mode, so a picked option fills in a coin count rather than yuan.
        IntegrationRechargeFragment.offerAmounts(mChooseView, mPresenter.getSystemConfigBean(), mEtInput, true);
        mPresenter.updateUserInfo();
    }

    @Override
    public void updateBalance(UserInfoBean user) {
        // A user with no currency record shows 0 coins.
        mTvCurrenceCoins.setText(getString(R.string.wallet_coins_current, user.getCurrency() == null ? 0 : user.getCurrency().getSum()));
    }

    @Override
    public void withdrawSuccess() {
        mEtInput.setText("");
        // Refetching makes the shown coins reflect what the server deducted.
        mPresenter.updateUserInfo();
    }
}
