/*
 * Lets the user pick how a photo is charged and how much, then returns the choice to the hosting
 * activity. initView labels the three preset buttons with the site's currency name and links the
 * preset group with the text field so only one holds an amount. It also restores a toll passed in
 * through the arguments. onViewClicked reads the preset or the typed amount, refuses zero or
 * unparsable input, and finishes the activity with the toll as its result.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.picture_toll;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.impl.photoselector.ImageBean;
import com.evratix.common.mvp.i.IBasePresenter;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;

/**
 * The toll of a photo: the way it is paid for (to see it, or to download it) and its price, one of
 * three amounts or one typed in.
 */
public class PictureTollFragment extends TSFragment<IBasePresenter> {

    /**
     * Preset prices, index-aligned with mRbOne, mRbTwo and mRbThree; every loop over the buttons
     * in this class relies on that order.
     */
    private static final long[] AMOUNTS = {1, 5, 10};
    /**
     * toll_type codes written into ImageBean.Toll; initView treats any stored type above zero as
     * an existing toll.
     */
    private static final int TOLL_SEE = 1;
    private static final int TOLL_DOWNLOAD = 2;

    TextView mTvChooseTipTollWays;
    RadioButton mRbWaysOne;
    RadioButton mRbWaysTwo;
    RadioGroup mRbDaysGroupTollWays;
    TextView mTvChooseTip;
    RadioButton mRbOne;
    RadioButton mRbTwo;
    RadioButton mRbThree;
    RadioGroup mRbDaysGroup;
    View mVLine;
    EditText mEtInput;
    TextView mBtTop;
    TextView mCustomMoney;

    DynamicRepository mDynamicRepository;

    public static PictureTollFragment newInstance(Bundle bundle) {
        PictureTollFragment fragment = new PictureTollFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_picture_toll;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.picture_toll_title);
    }

    @Override
    protected void setLeftClick() {
        mActivity.finish();
    }

    @Override
    protected void initView(View rootView) {
        String gold = DynamicRepository.getGoldName(getContext());
        RadioButton[] amounts = {mRbOne, mRbTwo, mRbThree};
        for (int i = 0; i < amounts.length; i++) {
            // Labels come from AMOUNTS, so changing a price there changes both the label and the
            // value onViewClicked sends.
            amounts[i].setText(getString(R.string.picture_toll_amount_format, AMOUNTS[i], gold));
        }
        mTvChooseTip.setText(getString(R.string.picture_toll_choose_amount, gold));
        // a typed amount stands instead of the one checked, and the other way round
        mRbDaysGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // clearCheck() from the text watcher also fires this listener with -1; skipping -1
            // stops that from wiping the text the user is typing.
            if (checkedId != -1) {
                // Emptying the field calls afterTextChanged with length 0, so the watcher leaves
                // the new check in place.
                mEtInput.setText(null);
            }
        });
        mEtInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only a non-empty field clears the presets; deleting the text back to empty
                // leaves nothing chosen, and onViewClicked will then ask for an amount.
                if (s.length() > 0) {
                    mRbDaysGroup.clearCheck();
                }
            }
        });
        // The toll is absent when the photo has none yet; it is read under the key the activity
        // wrote.
        ImageBean.Toll toll = (ImageBean.Toll) getArguments().getSerializable(PictureTollActivity.BUNDLE_TOLL);
        // Download is preselected only for a toll of type 2; no toll or any other type starts on
        // the see option.
        mRbDaysGroupTollWays.check(toll != null && toll.getToll_type() == TOLL_DOWNLOAD ? R.id.rb_ways_two : R.id.rb_ways_one);
        if (toll != null && toll.getToll_type() > 0) {
            for (int i = 0; i < amounts.length; i++) {
                // Example: a toll of 5 checks mRbTwo, while a toll of 7 matches nothing and falls
                // through to the text field below.
                if (AMOUNTS[i] == toll.getToll_money()) {
                    amounts[i].setChecked(true);
                }
            }
            // Checking a preset above fires the group listener, which empties the field. So the
            // typed amount is restored only after the loop, and only when no preset matched.
            if (mRbDaysGroup.getCheckedRadioButtonId() == -1) {
                mEtInput.setText(String.valueOf(toll.getToll_money()));
            }
        }
    }

    /**
     * Returns the toll set; without an amount the user is told to choose one.
     */
    void onViewClicked() {
        // Starts at 0 so that nothing checked and nothing typed both end in the warning below.
        long amount = 0;
        RadioButton[] amounts = {mRbOne, mRbTwo, mRbThree};
        for (int i = 0; i < amounts.length; i++) {
            if (amounts[i].isChecked()) {
                amount = AMOUNTS[i];
            }
        }
        String input = mEtInput.getText().toString().trim();
        // A typed amount takes precedence over a checked preset, although the listeners normally
        // keep only one of them set.
        if (!TextUtils.isEmpty(input)) {
            try {
                amount = Long.parseLong(input);
            } catch (NumberFormatException e) {
                // Text that is not a whole number, or that overflows long, counts as no amount.
                amount = 0;
            }
        }
        // Zero and negative values are refused; for example, typing 0 shows the warning and the
        // screen stays open.
        if (amount <= 0) {
            showSnackWarningMessage(getString(R.string.picture_toll_amount_empty));
            return;
        }
        ImageBean.Toll toll = new ImageBean.Toll();
        // Anything other than the download option being checked is sent as a see toll.
        toll.setToll_type(mRbWaysTwo.isChecked() ? TOLL_DOWNLOAD : TOLL_SEE);
        toll.setToll_money(amount);
        // The result uses the launch extra's key, which PictureTollActivity.getToll reads back.
        mActivity.setResult(Activity.RESULT_OK, new Intent().putExtra(PictureTollActivity.BUNDLE_TOLL, toll));
        mActivity.finish();
    }
}
