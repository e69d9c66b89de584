/*
 * Login form for binding a third-party sign-in. The sign-in data comes from the arguments, the
 * login button passes it with the typed name and password to the presenter, and the view methods
 * show or hide the error tip. On success the task is cleared and the home activity opens.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivity;

/**
 * The account's name and password; once bound and logged in, the home shell opens.
 */
public class BindOldAccountFragment extends TSFragment<BindOldAccountContract.Presenter> implements BindOldAccountContract.View {

    private TextView mTvErrorTip;

    public static BindOldAccountFragment newInstance(Bundle bundle) {
        BindOldAccountFragment fragment = new BindOldAccountFragment();
        // The bundle is the activity's extras, which hold BUNDLE_THIRD_INFO.
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_bind_old_account;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.account_bind_old_account);
    }

    @Override
    protected void initView(View rootView) {
        mTvErrorTip = rootView.findViewById(R.id.tv_error_tip);
        EditText name = rootView.findViewById(R.id.et_login_phone);
        EditText password = rootView.findViewById(R.id.et_login_password);
        // Read once when the view is built; if the extra is missing, getParcelable returns null
        // and the presenter receives that null.
        ThridInfoBean thridInfo = (ThridInfoBean) getArguments().getParcelable(BindOldAccountActivity.BUNDLE_THIRD_INFO);
        // The name is trimmed but the password is not, so spaces around a password are kept.
        rootView.findViewById(R.id.bt_login_login).setOnClickListener(v ->
                mPresenter.bindAccount(thridInfo, name.getText().toString().trim(), password.getText().toString()));
    }

    @Override
    public void setLogining() {
        // INVISIBLE rather than GONE keeps the tip's space, so the layout does not shift when it
        // reappears.
        mTvErrorTip.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setLoginState(boolean success) {
        // On failure this method does nothing; an error message reaches the tip only through
        // showErrorTips.
        if (success) {
            // CLEAR_TASK with NEW_TASK clears the task before home starts, so back cannot return
            // here; finish then closes this activity.
            startActivity(new Intent(mActivity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK));
            mActivity.finish();
        }
    }

    @Override
    public void showErrorTips(String message) {
        mTvErrorTip.setText(message);
        mTvErrorTip.setVisibility(View.VISIBLE);
    }
}
