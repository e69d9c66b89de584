/*
 * Form for binding a phone or an email. initView reads the mode from the arguments and shows the
 * matching input block. When the stored user lacks the password flag, it also shows the two
 * password fields. Both buttons pass the trimmed inputs to the presenter, which replies through
 * showErrorTips, setVerifyCodeLoading and bindSuccess; bindSuccess closes the hosting
 * AccountBindActivity.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.DeleteEditText;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The phone or the email, the code sent to it, and a password when the account has none.
 */
public class AccountBindFragment extends TSFragment<AccountBindContract.Presenter> implements AccountBindContract.View {

    TextView mBtSendVerifyCode;
    LoadingButton mBtSure;
    DeleteEditText mEtEmail;
    PasswordEditText mEtPassword;
    DeleteEditText mEtPhone;
    PasswordEditText mEtSurePassword;
    DeleteEditText mEtVerifyCode;
    ImageView mIvVerifyLoading;
    LinearLayout mLlBindEmail;
    LinearLayout mLlBindPhone;
    LinearLayout mLlContainerPassword;
    LinearLayout mLlContainerSurePassword;
    RelativeLayout mRlSendVerifyCodeContainer;
    TextView mTvErrorTip;
    TextView mTvPaswordTip;

    private boolean mIsPhone;
    /**
     * Decides both whether the password fields are visible and whether the entered passwords or
     * nulls reach bindAccount.
     */
    private boolean mNeedPassword;

    public static AccountBindFragment newInstance(boolean isPhone) {
        AccountBindFragment fragment = new AccountBindFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean(AccountBindActivity.BUNDLE_IS_PHONE, isPhone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_account_bind;
    }

    @Override
    protected String setCenterTitle() {
        return getString(getArguments().getBoolean(AccountBindActivity.BUNDLE_IS_PHONE) ? R.string.account_bind_phone : R.string.account_bind_email);
    }

    @Override
    protected void initView(View rootView) {
        mIsPhone = getArguments().getBoolean(AccountBindActivity.BUNDLE_IS_PHONE);
        // The presenter sets initial_password to true after a bind that included a password, so
        // the password fields are hidden on any later visit.
        mNeedPassword = !AppApplication.getAuthBean().getUser().getInitial_password();
        mLlBindPhone.setVisibility(mIsPhone ? View.VISIBLE : View.GONE);
        mLlBindEmail.setVisibility(mIsPhone ? View.GONE : View.VISIBLE);
        // One visibility value for both password rows and the tip keeps all three shown or hidden
        // together.
        int passwordVisibility = mNeedPassword ? View.VISIBLE : View.GONE;
        mLlContainerPassword.setVisibility(passwordVisibility);
        mLlContainerSurePassword.setVisibility(passwordVisibility);
        mTvPaswordTip.setVisibility(passwordVisibility);
        // The account and the mode are read at click time, so switching fields or editing text
        // before tapping is picked up.
        mBtSendVerifyCode.setOnClickListener(v -> mPresenter.getVerifyCode(account(), mIsPhone));
        // The code is trimmed but the passwords are not, so spaces count toward the length check
        // and the match. When no password is needed, both are passed as null, which makes the
        // presenter skip the password checks.
        mBtSure.setOnClickListener(v -> mPresenter.bindAccount(account(), mEtVerifyCode.getText().toString().trim(),
                mNeedPassword ? mEtPassword.getText().toString() : null,
                mNeedPassword ? mEtSurePassword.getText().toString() : null, mIsPhone));
    }

    private String account() {
        // Reads whichever field matches the mode; trimming makes an entry of only spaces count as
        // empty in the presenter's check.
        return (mIsPhone ? mEtPhone : mEtEmail).getText().toString().trim();
    }

    @Override
    public void showErrorTips(String message) {
        // Each error replaces the previous text in the same tip view.
        mTvErrorTip.setText(message);
        mTvErrorTip.setVisibility(View.VISIBLE);
    }

    @Override
    public void setVerifyCodeLoading(boolean loading) {
        // The loading image takes the send button's place, so the button can't be tapped again
        // until loading is turned off.
        mIvVerifyLoading.setVisibility(loading ? View.VISIBLE : View.GONE);
        mBtSendVerifyCode.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    @Override
    public void bindSuccess() {
        // The message is shown before the cast, which holds only while this fragment is hosted by
        // AccountBindActivity; onBound then finishes that activity.
        showMessage(getString(R.string.account_bind_success));
        ((AccountBindActivity) mActivity).onBound();
    }
}
