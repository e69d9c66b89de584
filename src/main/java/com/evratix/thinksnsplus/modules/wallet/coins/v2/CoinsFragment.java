/*
 * Shows the user's coins above a child CoinsDetailListFragment. The rule button, recharge and
 * withdraw all go through the presenter's config check with isJustCheck false, so each click
 * returns through integrationConfigCallBack, which picks a page via MineIntegrationFragment.open.
 * The refresh button reloads both the balance and the child list. It stays disabled until
 * finishRefresh is called.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.v2;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.wallet.coins.CoinsDetailListFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationFragment;

/**
 * The user's coins over the list of their coin records; recharging, withdrawing and the rules of
 * earning coins each ask for the site's wallet settings first.
 */
public class CoinsFragment extends TSFragment<MineIntegrationContract.Presenter> implements MineIntegrationContract.View {

    /**
     * A list below the coins that the refresh button reloads.
     */
    public interface RefreshListener {
        void onRefresh();
    }

    ImageView mIvTopicBg;
    TextView mTvCoins;
    TextView mTvWithdraw;
    TextView mTvRecharge;
    ImageView mIvRefresh;
    TextView mTvToolbarCenter;
    TextView mTvToolbarRight;
    TextView mTvToolbarRightLeft;
    ImageView mTvToolbarLeft;
    Toolbar mToolbar;
    AppBarLayout mAppBarLayout;
    LinearLayout mCoins;

    /**
     * Set in initView before any click can arrive; the refresh listener reads it.
     */
    private CoinsDetailListFragment mDetailList;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_coins;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        mTvToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mTvToolbarRight.setOnClickListener(v -> mPresenter.checkIntegrationConfig(MineIntegrationContract.ACTION_RULE, false));
        mTvRecharge.setOnClickListener(v -> mPresenter.checkIntegrationConfig(MineIntegrationContract.ACTION_RECHARGE, false));
        mTvWithdraw.setOnClickListener(v -> mPresenter.checkIntegrationConfig(MineIntegrationContract.ACTION_WITHDRAW, false));
        // Disabling first keeps repeated taps from starting overlapping reloads. The button comes
        // back only through finishRefresh, so it stays off until that is called.
        mIvRefresh.setOnClickListener(v -> {
            mIvRefresh.setEnabled(false);
            mPresenter.updateUserInfo();
            mDetailList.onRefresh();
        });
        // The list goes into fl_coins_detail with replace, so a second initView swaps in a new
        // list rather than stacking another on top.
        mDetailList = CoinsDetailListFragment.newInstance(0);
        getChildFragmentManager().beginTransaction().replace(R.id.fl_coins_detail, mDetailList).commit();
    }

    @Override
    protected void initData() {
        // The balance loads here once on start; later loads come from the refresh button.
        mPresenter.updateUserInfo();
    }

    /**
     * The list has loaded: the refresh button can be used again.
     */
    public void finishRefresh() {
        mIvRefresh.setEnabled(true);
    }

    @Override
    public void updateBalance(UserInfoBean user) {
        // Uses the same formatting as MineIntegrationFragment, so a user without currency shows 0
        // here too.
        mTvCoins.setText(MineIntegrationFragment.coins(user));
    }

    @Override
    public void integrationConfigCallBack(SystemConfigBean.Wallet config, boolean isJustCheck, int action) {
        // A just-check call returns without acting. Otherwise open picks the page from the action,
        // and a null config is passed on as is.
        if (!isJustCheck) {
            MineIntegrationFragment.open(mActivity, config, action);
        }
    }
}
