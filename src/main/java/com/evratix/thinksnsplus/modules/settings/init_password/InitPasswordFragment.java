/*
 * Shows two password fields and a confirm button; a tap sends both texts unchanged to the
 * presenter, which reports back through initPasswordResult and can read the signed-in user through
 * getCurrentUser.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.baseproject.widget.button.LoadingButton;
import com.evratix.baseproject.widget.edittext.PasswordEditText;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;

/**
 * The first password, twice.
 */
public class InitPasswordFragment extends TSFragment<InitPasswordContract.Presenter> implements InitPasswordContract.View {

    /**
     * initView dereferences mBtSure, and the click reads both password fields, so these must refer
     * to the layout's widgets before initView runs.
     */
    TextView mTvErrorTip;
    PasswordEditText mEtPassword;
    LinearLayout mLlContainerPassword;
    PasswordEditText mEtSurePassword;
    LinearLayout mLlContainerSurePassword;
    LoadingButton mBtSure;

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_init_password;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.account_init_password);
    }

    @Override
    protected void initView(View rootView) {
        // The texts are read when the button is tapped, not when the listener is set, so the
        // latest input is sent; no check happens here.
        mBtSure.setOnClickListener(v -> mPresenter.initPassword(mEtPassword.getText().toString(), mEtSurePassword.getText().toString()));
    }

    @Override
    public void initPasswordResult(boolean success) {
        showSnackSuccessMessage(getString(R.string.change_success));
    }

    @Override
    public UserInfoBean getCurrentUser() {
        // Reads the auth bean at each call, so a later sign-in is seen.
        return AppApplication.getAuthBean().getUser();
    }
}
