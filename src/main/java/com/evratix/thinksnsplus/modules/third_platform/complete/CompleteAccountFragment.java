/*
 * Shows one name field filled with the platform's name. Submit sends the field's current text with
 * the third-party info to the presenter; on success the screen moves to profile completion and
 * closes.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ThridInfoBean;
import com.evratix.thinksnsplus.modules.register.complete.CompleteUserInfoActivity;

/**
 * The name of the new account, first the one the platform gives; once the account is made, its
 * completion (avatar, sex, area...) follows.
 */
public class CompleteAccountFragment extends TSFragment<CompleteAccountContract.Presenter> implements CompleteAccountContract.View {

    /**
     * Read from the arguments in initView, so it is set before any submit click or registerSuccess
     * can use it.
     */
    private ThridInfoBean mThridInfo;

    public static CompleteAccountFragment newInstance(Bundle bundle) {
        CompleteAccountFragment fragment = new CompleteAccountFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_complete_account;
    }

    @Override
    protected String setCenterTitle() {
        return getString(R.string.title_person_ifo);
    }

    @Override
    protected void initView(View rootView) {
        mThridInfo = (ThridInfoBean) getArguments().getParcelable(CompleteAccountActivity.BUNDLE_THIRD_INFO);
        EditText name = rootView.findViewById(R.id.et_register_account_name);
        name.setText(mThridInfo.getName());
        // The listener reads the EditText at click time, so an edited name is sent, not the
        // prefilled one.
        rootView.findViewById(R.id.tv_register_account_submit).setOnClickListener(
                v -> mPresenter.thridRegister(mThridInfo, name.getText().toString()));
    }

    @Override
    public void registerSuccess(AuthBean authBean) {
        // The same third-party info goes on with the auth; finishing afterwards keeps back
        // navigation from returning to this form.
        CompleteUserInfoActivity.startWithAuth(mActivity, authBean, mThridInfo);
        mActivity.finish();
    }
}
