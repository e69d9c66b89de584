/*
 * Builds the recharge form. A preset radio button copies its label into the amount field, and the
 * style button opens a popup whose choice is kept in mStyleChosen and mWechat. The top button
 * reads the field, checks that both an amount and a style are present, and asks the presenter to
 * recharge. The amount is always taken from the field, so text typed after picking a preset wins
 * over the preset.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.CombinationButton;
import com.evratix.baseproject.widget.popwindow.ActionPopupWindow;
import com.evratix.thinksnsplus.R;

/**
 * The yuan to recharge, chosen (rb_one..three) or typed, and the way to pay (Alipay or WeChat Pay),
 * then recharge (bt_top).
 */
public class RechargeFragment extends TSFragment<RechargeContract.Presenter> implements RechargeContract.View {

    LinearLayout mLlRechargeChooseMoneyItem;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    TextView mTvChooseTip;
    EditText mEtInput;
    CombinationButton mBtRechargeStyle;
    TextView mBtTop;
    TextView mCustomMoney;

    /**
     * False until a popup item is picked. The top button refuses to recharge while it is false, so
     * mWechat is only read after it has been set.
     */
    private boolean mStyleChosen;
    private boolean mWechat;
    private ActionPopupWindow mStylePopupWindow;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_recharge;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.wallet_recharge);
    }

    @Override
    protected void initView(View rootView) {
        // A cleared group reports -1, which would find no button, so only a real check copies its
        // label into the field.
        mRbDaysGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId != -1) {
                mEtInput.setText(((RadioButton) group.findViewById(checkedId)).getText());
            }
        });
        mBtRechargeStyle.setOnClickListener(v -> {
            // A new popup is built on every click and stored here, so that chooseStyle and the
            // cancel item dismiss the one now showing.
            mStylePopupWindow = ActionPopupWindow.builder()
                    .with(mActivity)
                    .item1Str(getString(R.string.wallet_style_alipay))
                    .item2Str(getString(R.string.wallet_style_wechat))
                    .bottomStr(getString(R.string.widget_cancel))
                    .item1ClickListener(() -> chooseStyle(false))
                    .item2ClickListener(() -> chooseStyle(true))
                    .bottomClickListener(() -> mStylePopupWindow.dismiss())
                    .build();
            mStylePopupWindow.show();
        });
        mBtTop.setOnClickListener(v -> {
            String yuan = mEtInput.getText().toString().trim();
            if (TextUtils.isEmpty(yuan)) {
                showSnackErrorMessage(getString(R.string.wallet2_recharge_amount_empty));
            } else if (!mStyleChosen) {
                showSnackErrorMessage(getString(R.string.wallet2_recharge_style_empty));
            } else {
                // The field holds yuan and the presenter wants fen, so the value is multiplied by
                // 100: typing 50 sends 5000.
                mPresenter.recharge(Long.parseLong(yuan) * 100, mWechat);
            }
        });
    }

    private void chooseStyle(boolean wechat) {
        mStylePopupWindow.dismiss();
        mStyleChosen = true;
        mWechat = wechat;
        mBtRechargeStyle.setRightText(getString(wechat ? R.string.wallet_style_wechat : R.string.wallet_style_alipay));
    }

    @Override
    public Activity getCurrentActivity() {
        return mActivity;
    }
}
