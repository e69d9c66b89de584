/*
 * Builds the coin purchase screen: the user types a yuan amount or picks one of the site's
 * recharge options, chooses Alipay or WeChat Pay, and the confirm button converts the yuan to fen
 * and passes it to the presenter. The chosen channel is held in mWechat and changes only through
 * choose, so the highlighted label and the flag always match. initData fills the options from the
 * presenter's cached site configuration and asks for the user's balance, which comes back through
 * updateBalance. offerAmounts is shared with the withdrawal screen, which asks for coin amounts
 * instead of yuan.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.app.Activity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.SystemConfigBean;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.config.PayConfig;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationFragment;
import com.evratix.thinksnsplus.widget.chooseview.ChooseDataBean;
import com.evratix.thinksnsplus.widget.chooseview.SingleChooseView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * The yuan to buy coins with, typed or picked from the site's amounts, paid through Alipay (the
 * default) or WeChat Pay.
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

    /**
     * True while WeChat Pay is chosen; it starts false, and choose(false) in initView makes Alipay
     * the chosen channel.
     */
    private boolean mWechat;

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
        mLlAliPay.setOnClickListener(v -> choose(false));
        mLlWxPay.setOnClickListener(v -> choose(true));
        // Sets the flag and the label colours together, so the screen opens with Alipay
        // highlighted.
        choose(false);
        mBtSure.setOnClickListener(v -> {
            String yuan = mEtInput.getText().toString().trim();
            BigDecimal amount;
            try {
                // An empty or non-numeric field such as "" or "12a" throws here, so the user sees
                // only the error snack.
                amount = new BigDecimal(yuan);
            } catch (NumberFormatException notANumber) {
                showSnackErrorMessage(getString(R.string.wallet2_recharge_amount_empty));
                return;
            }
            // Moving the point two places gives fen: "12.5" becomes 1250. longValue drops any
            // digits past the second place, so "12.345" gives 1234.
            mPresenter.recharge(amount.movePointRight(2).longValue(), mWechat);
        });
    }

    private void choose(boolean wechat) {
        mWechat = wechat;
        // The chosen channel's label takes the highlight colour and the other label takes the
        // plain colour.
        mCkWxPay.setTextColor(ContextCompat.getColor(mActivity, wechat ? R.color.important_for_content : R.color.colorW3));
        mCkAliPay.setTextColor(ContextCompat.getColor(mActivity, wechat ? R.color.colorW3 : R.color.important_for_content));
    }

    @Override
    protected void initData() {
        // Before the first config fetch the presenter returns null, so no options are offered yet.
        offerAmounts(mChooseView, mPresenter.getSystemConfigBean(), mEtInput, false);
        mPresenter.updateUserInfo();
    }

    /**
     * Offers the site's recharge amounts (fen, shown in yuan) in the choose view; the one picked
     * fills the amount field with its yuan, or, where the field takes coins, with the coins that
     * it is worth at the app's coin rate (gold_fen_ratio fen a coin). Nothing is offered before
     * the site's configuration is fetched.
     */
    public static void offerAmounts(SingleChooseView chooseView, SystemConfigBean config, EditText amount, boolean coins) {
        // A null config or an empty option string leaves the choose view unchanged.
        if (config == null || TextUtils.isEmpty(config.getCurrency().getSettings().getRechargeoptions())) {
            return;
        }
        List<ChooseDataBean> datas = new ArrayList<>();
        List<String> amounts = new ArrayList<>();
        int fenPerCoin = chooseView.getResources().getInteger(R.integer.gold_fen_ratio);
        // Options are a comma-separated list of fen amounts, e.g. "100,500".
        for (String option : config.getCurrency().getSettings().getRechargeoptions().split(",")) {
            try {
                // Parsing happens before either list is touched, so a skipped option leaves datas
                // and amounts with matching indexes, which the listener below relies on.
                double fen = Double.parseDouble(option);
                double yuan = PayConfig.realCurrencyFen2Yuan(fen);
                ChooseDataBean data = new ChooseDataBean();
                data.setText(chooseView.getContext().getString(R.string.money_format, yuan));
                datas.add(data);
                // stripTrailingZeros with toPlainString turns 10.0 into "10" rather than "10.0" or
                // "1E+1". The coins branch divides fen by the ratio and rounds to a whole coin.
                amounts.add(coins ? String.valueOf(Math.round(fen / fenPerCoin)) : BigDecimal.valueOf(yuan).stripTrailingZeros().toPlainString());
            } catch (NumberFormatException ignored) {
                // an empty or unreadable option is not offered
            }
        }
        chooseView.setData(datas);
        // The picked position indexes amounts and overwrites whatever was typed.
        chooseView.setOnItemChooseChangeListener((position, data) -> amount.setText(amounts.get(position)));
    }

    @Override
    public void updateBalance(UserInfoBean user) {
        // coins(user) must yield a decimal integer string, because Long.parseLong throws on
        // anything else.
        mTvMineIntegration.setText(getString(R.string.wallet_coins_current, Long.parseLong(MineIntegrationFragment.coins(user))));
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }
}
