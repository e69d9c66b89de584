/*
 * Builds the wallet page: initData asks the presenter for the user's data, and the balance comes
 * back through updateBalance. The title bar's right button opens the bills, and each of the four
 * buttons opens its own activity with no extras.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.lottery.LotterActivity;
import com.evratix.thinksnsplus.modules.wallet.bill.BillActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;
import com.evratix.thinksnsplus.modules.wallet.recharge.RechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.WithdrawalsActivity;

/**
 * The wallet overview: the balance, the ways to recharge, withdraw and the user's integration,
 * and the bills behind the title bar's right button; the lottery entry opens the red-packet
 * lottery.
 */
public class WalletFragment extends TSFragment<WalletContract.Presenter> implements WalletContract.View {

    /**
     * Shows the balance that updateBalance writes.
     */
    TextView mTvMineMoney;
    CombinationButton mBtReCharge;
    CombinationButton mBtWithdraw;
    CombinationButton mBtChoujiang;
    CombinationButton btMineIntegration;
    TextView mTvReChargeAndWithdrawRule;
    TextView getTvMineMoney;

    public static WalletFragment newInstance() {
        return new WalletFragment();
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet);
    }

    @Override
    protected String setRightTitle() {
        return getString(R.string.wallet_bill);
    }

    @Override
    protected void setRightClick() {
        // Started from the fragment with no extras; the bill screen builds its own fragment.
        startActivity(new Intent(mActivity, BillActivity.class));
    }

    @Override
    protected void initView(View rootView) {
        // Each listener starts its screen with startActivity, not for a result, so nothing here
        // reacts to what happens there.
        mBtReCharge.setOnClickListener(v -> startActivity(new Intent(mActivity, RechargeActivity.class)));
        mBtWithdraw.setOnClickListener(v -> startActivity(new Intent(mActivity, WithdrawalsActivity.class)));
        btMineIntegration.setOnClickListener(v -> startActivity(new Intent(mActivity, MineIntegrationActivity.class)));
        mBtChoujiang.setOnClickListener(v -> startActivity(new Intent(mActivity, LotterActivity.class)));
    }

    @Override
    protected void initData() {
        // The only request the page makes; its answer arrives in updateBalance or as an error
        // message.
        mPresenter.updateUserInfo();
    }

    @Override
    public void updateBalance(double balance) {
        // The double goes into the wallet_money_format string resource, which decides the digits
        // shown.
        mTvMineMoney.setText(getString(R.string.wallet_money_format, balance));
    }
}
