/*
 * Reward form for the type and source id held in its arguments. initView labels the three presets
 * from a string array. The top button reads the amount from getAmount, refuses zero or less,
 * disables itself and asks the presenter to pay. The presenter reports back through paySuccess,
 * which finishes the activity with RESULT_OK, or through payFailed; leaving the view calls
 * canclePay.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

/**
 * Picks one of the offered amounts or takes one typed, and pays it in coins.
 */
public class RewardFragment extends TSFragment<RewardContract.Presenter> implements RewardContract.View {
    public static final String BUNDLE_REWARD_TYPE = "reward_type";
    public static final String BUNDLE_SOURCE_ID = "source_id";

    LinearLayout mLlRechargeChooseMoneyItem;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    TextView mTvChooseTip;
    EditText mEtInput;
    TextView mBtTop;
    TextView mCustomMoney;

    public static RewardFragment newInstance(Bundle bundle) {
        RewardFragment fragment = new RewardFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_reward;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.reward);
    }

    @Override
    protected void initView(View rootView) {
        // The array must hold at least three entries, one per preset button.
        String[] amounts = getResources().getStringArray(R.array.wallet_reward_amounts);
        mRbOne.setText(amounts[0]);
        mRbTwo.setText(amounts[1]);
        mRbThree.setText(amounts[2]);
        mBtTop.setOnClickListener(v -> {
            double amount = getAmount();
            if (amount <= 0) {
                showSnackErrorMessage(getString(R.string.wallet_choose_amount));
                return;
            }
            // Disabled before the request, so a second tap cannot send another reward while this
            // one runs.
            setSureBtEnable(false);
            // The type is read back with getSerializable because the starter stores the enum as a
            // Serializable extra.
            mPresenter.reward(amount, (RewardType) getArguments().getSerializable(BUNDLE_REWARD_TYPE),
                    getArguments().getLong(BUNDLE_SOURCE_ID), null);
        });
    }

    /**
     * The amount typed, or else the one chosen; 0 when neither.
     */
    private double getAmount() {
        String typed = mEtInput.getText().toString().trim();
        if (!TextUtils.isEmpty(typed)) {
            return Double.parseDouble(typed);
        }
        // Example: with an empty field and the preset labelled 10 checked, the result is 10.0.
        // With nothing checked, NO_ID gives 0, which the click handler rejects.
        int checked = mRbDaysGroup.getCheckedRadioButtonId();
        return checked == View.NO_ID ? 0 : Double.parseDouble(((RadioButton) mRbDaysGroup.findViewById(checked)).getText().toString());
    }

    @Override
    public void setSureBtEnable(boolean enable) {
        mBtTop.setEnabled(enable);
    }

    @Override
    public void paySuccess() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }

    @Override
    public void payFailed(String message) {
        showSnackErrorMessage(message);
    }

    @Override
    public void onDestroyView() {
        // The presenter's canclePay is called before the base class tears the view down.
        mPresenter.canclePay();
        super.onDestroyView();
    }
}
