/*
 * Keeps mAmount in step with whichever input the user touched last, a preset from a resource array
 * or the text field. The button is enabled only for an amount above zero. Button clicks, throttled
 * to one per second, pass the dynamic id from the arguments and mAmount to the presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;

import java.util.concurrent.TimeUnit;

/**
 * The price of a comment: one of three amounts or one typed in; the button sends it once there is
 * an amount.
 */
public class DynamicCommentTollFragment extends TSFragment<DynamicCommentTollContract.Presenter> implements DynamicCommentTollContract.View {
    public static final String BUNDLE_DYNAMIC_ID = "dynamic_id";

    @BindView(R.id.tv_choose_tip)
    TextView mTvChooseTip;
    @BindView(R.id.rb_one)
    RadioButton mRbOne;
    @BindView(R.id.rb_two)
    RadioButton mRbTwo;
    @BindView(R.id.rb_three)
    RadioButton mRbThree;
    @BindView(R.id.rb_days_group)
    RadioGroup mRbDaysGroup;
    @BindView(R.id.ll_comment_choose_money_item)
    LinearLayout mLlCommentChooseMoneyItem;
    @BindView(R.id.et_input)
    EditText mEtInput;
    @BindView(R.id.bt_top)
    TextView mBtTop;

    /**
     * Preset prices from the resource array, index-aligned with mRbOne to mRbThree; the array must
     * hold at least three values.
     */
    private int[] mAmounts;
    /**
     * The price the button sends; written only through setAmount, so the button's enabled state
     * always matches it.
     */
    private int mAmount;

    public static DynamicCommentTollFragment newInstance(Bundle bundle) {
        DynamicCommentTollFragment fragment = new DynamicCommentTollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_dynamic_comment_toll;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.dynamic_comment_toll);
    }

    @Override
    protected void initView(View rootView) {
        super.initView(rootView);
        mAmounts = getResources().getIntArray(R.array.dynamic_comment_toll_amounts);
        RadioButton[] buttons = {mRbOne, mRbTwo, mRbThree};
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].setText(String.valueOf(mAmounts[i]));
        }
        // Stays disabled until some amount above zero is set.
        mBtTop.setEnabled(false);
        // A chosen amount clears the typed one; a typed amount clears the choice.
        mRbDaysGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Maps the checked id to its slot in mAmounts. clearCheck() reports -1, which is
            // ignored, so clearing from the text field does not reset the amount.
            int index = checkedId == R.id.rb_one ? 0 : checkedId == R.id.rb_two ? 1 : checkedId == R.id.rb_three ? 2 : -1;
            if (index >= 0) {
                // Emptying the field fires the text stream with empty text; a preset is already
                // checked by then, so that branch leaves the new amount alone.
                mEtInput.setText("");
                setAmount(mAmounts[index]);
            }
        });
        // textChanges emits the current text once on subscribe, so an empty field at start runs
        // the else branch and sets the amount to 0.
        RxTextView.textChanges(mEtInput)
                .subscribe(text -> {
                    if (!TextUtils.isEmpty(text)) {
                        mRbDaysGroup.clearCheck();
                        // Example: typing 25 unchecks the presets and sets mAmount to 25, which
                        // enables the button.
                        setAmount(Integer.parseInt(text.toString()));
                    } else if (mRbDaysGroup.getCheckedRadioButtonId() == -1) {
                        // Empty text means no price only when no preset is checked; when a preset
                        // cleared the field, its amount stays.
                        setAmount(0);
                    }
                });
        // throttleFirst drops further clicks within one second of the first, so a quick double tap
        // sends one request.
        RxView.clicks(mBtTop)
                .throttleFirst(1L, TimeUnit.SECONDS)
                .subscribe(aVoid -> mPresenter.setDynamicCommentToll(getArguments().getLong(BUNDLE_DYNAMIC_ID), mAmount));
    }

    /**
     * The only writer of mAmount; an amount of 0 or below disables the button.
     */
    private void setAmount(int amount) {
        mAmount = amount;
        mBtTop.setEnabled(amount > 0);
    }
}
