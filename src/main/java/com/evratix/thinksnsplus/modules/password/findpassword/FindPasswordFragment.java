/*
 * Form for resetting a password. Taps on the send-code and confirm buttons read the fields and
 * pass them to the presenter. The presenter calls back into showErrorTips for any rejected input
 * and into setVerifyCodeLoading around the code request.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.thinksnsplus.R;

/**
 * The phone, the code sent to it and the new password twice.
 */
public class FindPasswordFragment extends TSFragment<FindPasswordContract.Presenter> implements FindPasswordContract.View {

    TextView mTvErrorTip;
    DeleteEditText mEtPhone;
    TextView mBtSendVertifyCode;
    ImageView mIvVertifyLoading;
    DeleteEditText mEtVertifyCode;
    PasswordEditText mEtPassword;
    PasswordEditText mEtSurePwd;
    LoadingButton mBtSure;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_find_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.account_find_password);
    }

    @Override
    protected void initView(View rootView) {
        // The phone is trimmed first, so input made only of spaces reaches the presenter as empty
        // and is rejected there.
        mBtSendVertifyCode.setOnClickListener(v -> mPresenter.getVerifyCode(mEtPhone.getText().toString().trim()));
        // The passwords are not trimmed, so spaces count toward the minimum length and toward the
        // match between the two entries.
        mBtSure.setOnClickListener(v -> mPresenter.findPassword(mEtPhone.getText().toString().trim(),
                mEtVertifyCode.getText().toString().trim(), mEtPassword.getText().toString(), mEtSurePwd.getText().toString()));
    }

    @Override
    public void showErrorTips(String message) {
        mTvErrorTip.setText(message);
        mTvErrorTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVerifyCodeLoading(boolean loading) {
        // The loading image and the send button replace each other, so the send button can't be
        // tapped again while a code request is running.
        mIvVertifyLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        mBtSendVertifyCode.setVisibility(loading ? View.GONE : View.VISIBLE);
    }
}
