/*
 * Login screen: it starts itself, creates the login fragment and injects the presenter through the
 * Dagger login component.
 */
package com.evratix.thinksnsplus.modules.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The login screen.
 */
public class LoginActivity extends TSActivity<LoginPresenter, LoginFragment> {

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginActivity.class);
        // A non-activity context has no task to start into, so the intent needs
        // FLAG_ACTIVITY_NEW_TASK; started from an activity, the screen joins that activity's task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected Fragment getFragment() {
        return new LoginFragment();
    }

    @Override
    protected void componentInject() {
        // The module takes mContanierFragment as its view, so the fragment must already be
        // created.
        DaggerLoginComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .loginModule(new LoginModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
