/*
 * Stick-top form for the dynamic id held in its arguments. The three buttons are labelled from an
 * int array of day counts, and showTotal multiplies the chosen days by the typed price and writes
 * the product into the total field. The top button recomputes that total, refuses zero or less,
 * and sends the id, total and days to the presenter. On success, topSuccess finishes the activity
 * with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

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
 * Chooses the days and types the price per day; the total is their product and is paid in coins.
 */
public class StickTopFragment extends TSFragment<StickTopContract.Presenter> implements StickTopContract.View {
    public static final String BUNDLE_DYNAMIC_ID = "dynamic_id";

    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    EditText mEtTopInput;
    EditText mEtTopTotal;
    TextView mBtTop;
    TextView mTvDynamicTopDec;
    RadioGroup mRbDaysGroup;
    TextView mCustomMoney;
    TextView mTotalMoney;
    TextView mTvEtFocusableTip;
    View mLine;
    LinearLayout mLlTopMoney;
    LinearLayout mLlTopTotalMoney;

    public static StickTopFragment newInstance(long dynamicId) {
        StickTopFragment fragment = new StickTopFragment();
        Bundle bundle = new Bundle();
        bundle.putLong(BUNDLE_DYNAMIC_ID, dynamicId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_sticktop;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.sticktop_title);
    }

    @Override
    protected void initView(View rootView) {
        // The array must hold at least three counts, in the order of rb_one, rb_two and rb_three,
        // since getDays reads it by the same indexes.
        int[] days = getResources().getIntArray(R.array.sticktop_days);
        mRbOne.setText(getString(R.string.sticktop_days_format, days[0]));
        mRbTwo.setText(getString(R.string.sticktop_days_format, days[1]));
        mRbThree.setText(getString(R.string.sticktop_days_format, days[2]));
        // Only a day change refreshes the shown total; typing a price does not refresh it until
        // the top button is pressed.
        mRbDaysGroup.setOnCheckedChangeListener((group, checkedId) -> showTotal());
        mBtTop.setOnClickListener(v -> {
            // Recomputed here so that the amount paid equals the total just shown.
            long total = showTotal();
            if (total <= 0) {
                showSnackErrorMessage(getString(R.string.sticktop_choose_tip));
                return;
            }
            mPresenter.stickTop(getArguments().getLong(BUNDLE_DYNAMIC_ID), total, getDays());
        });
    }

    private int getDays() {
        int[] days = getResources().getIntArray(R.array.sticktop_days);
        int checked = mRbDaysGroup.getCheckedRadioButtonId();
        // No checked button gives 0 days, which makes the total 0 and so blocks the request.
        return checked == R.id.rb_one ? days[0] : checked == R.id.rb_two ? days[1] : checked == R.id.rb_three ? days[2] : 0;
    }

    /**
     * Shows and returns the days chosen times the price per day typed; 0 when either is missing.
     */
    private long showTotal() {
        String price = mEtTopInput.getText().toString().trim();
        // Example: a checked day count of 7 and a price of 20 give 140. An empty price gives 0
        // whatever is checked.
        long total = TextUtils.isEmpty(price) ? 0 : getDays() * Long.parseLong(price);
        mEtTopTotal.setText(String.valueOf(total));
        return total;
    }

    @Override
    public void topSuccess() {
        mActivity.setResult(Activity.RESULT_OK);
        mActivity.finish();
    }
}
