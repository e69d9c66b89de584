/*
 * Hosts FindPasswordFragment and injects the presenter through FindPasswordComponentImpl, with
 * that fragment as the view.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Finding a forgotten password by a code sent to the phone.
 */
public class FindPasswordActivity extends TSActivity<FindPasswordPresenter, FindPasswordFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, FindPasswordActivity.class));
    }

    @Override
    protected Fragment getFragment() {
        return new FindPasswordFragment();
    }

    @Override
    protected void componentInject() {
        // mContanierFragment must already be the fragment from getFragment when this runs, since
        // it becomes the view.
        FindPasswordComponentImpl.newBuilder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new FindPasswordModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
