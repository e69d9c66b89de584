/*
 * Drives the integration page: initData asks for the user, and updateBalance writes the sum
 * through coins. The recharge and withdraw buttons go through the presenter's config check before
 * open starts the next page with the settings in its intent. coins and open are static, so
 * CoinsFragment shows balances and opens pages the same way.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2.IntegrationWithdrawalActivity;

/**
 * The user's coins, with recharging and withdrawing them; each asks for the site's wallet
 * settings first and hands them to the page it opens. The integration shop opens the shop home.
 */
public class MineIntegrationFragment extends TSFragment<MineIntegrationContract.Presenter> implements MineIntegrationContract.View {

    TextView mTvUnit;
    TextView mTvMineMoney;
    CombinationButton mBtReCharge;
    CombinationButton mBtWithdraw;
    CombinationButton mBtIntegrationShop;
    TextView mTvReChargeAndWithdrawRule;
    TextView mTvToolbarCenter;
    TextView mTvToolbarLeft;
    TextView mTvToolbarRight;
    Toolbar mToolbar;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_mine_integration;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarCenter.setText(R.string.wallet_mine_integration);
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mBtReCharge.setOnClickListener(v -> mPresenter.checkIntegrationConfig(MineIntegrationContract.ACTION_RECHARGE, false));
        mBtWithdraw.setOnClickListener(v -> mPresenter.checkIntegrationConfig(MineIntegrationContract.ACTION_WITHDRAW, false));
        // The shop opens straight away, without the settings check the other two buttons go
        // through.
        mBtIntegrationShop.setOnClickListener(v -> startActivity(new Intent(mActivity, GoodsHomeActivity.class)));
    }

    @Override
    protected void initData() {
        mPresenter.updateUserInfo();
    }

    @Override
    public void updateBalance(UserInfoBean user) {
        mTvMineMoney.setText(coins(user));
    }

    @Override
    public void integrationConfigCallBack(SystemConfigBean.Wallet config, boolean isJustCheck, int action) {
        // With isJustCheck true nothing opens; the settings only came back to be looked at.
        if (!isJustCheck) {
            open(mActivity, config, action);
        }
    }

    /**
     * The user's coins as shown.
     */
    public static String coins(UserInfoBean user) {
        // A user with no currency object shows "0". Otherwise the sum is shown as is, so a sum of
        // 120 gives "120".
        return String.valueOf(user.getCurrency() == null ? 0 : user.getCurrency().getSum());
    }

    /**
     * Opens the recharge (ACTION_RECHARGE) or else the withdrawal of coins, with the site's wallet
     * settings.
     */
    public static void open(Activity activity, SystemConfigBean.Wallet config, int action) {
        // Only ACTION_RECHARGE picks the recharge page; every other value, ACTION_WITHDRAW
        // included, picks the withdrawal page.
        Intent intent = new Intent(activity, action == MineIntegrationContract.ACTION_RECHARGE
                ? IntegrationRechargeActivity.class : IntegrationWithdrawalActivity.class);
        // The opened page reads the settings under this key, so both sides must use the same name.
        // A null config passes the cast and is stored as a null extra.
        intent.putExtra("integrationConfig", (Parcelable) config);
        activity.startActivity(intent);
    }
}
