/*
 * Hosts ChangePasswordFragment and builds the dagger graph in componentInject, with that fragment
 * as the view, so that the activity receives its presenter.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Changing the logged-in user's password.
 */
public class ChangePasswordActivity extends TSActivity<ChangePasswordPresenter, ChangePasswordFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ChangePasswordActivity.class));
    }

    @Override
    protected Fragment getFragment() {
        return new ChangePasswordFragment();
    }

    @Override
    protected void componentInject() {
        // Uses mContanierFragment as the view, so the fragment must already exist by the time
        // componentInject runs.
        DaggerChangePasswordComponent.builder()
                .setAppComponent(AppApplication.AppComponentHolder.getAppComponent())
                .setModule(new ChangePasswordModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
