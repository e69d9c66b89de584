/*
 * Hosts InitPasswordFragment. componentInject builds the init-password Dagger component with the
 * container fragment as the view, so InitPasswordPresenter reports back to that fragment.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Setting a first password.
 */
public class InitPasswordActivity extends TSActivity<InitPasswordPresenter, InitPasswordFragment> {

    public static void start(Context context) {
        context.startActivity(new Intent(context, InitPasswordActivity.class));
    }

    @Override
    protected Fragment getFragment() {
        return new InitPasswordFragment();
    }

    @Override
    protected void componentInject() {
        // AppModule here is the init-password package's own module, built around the container
        // fragment, not an application-wide module.
        DaggerInitPasswordComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .appModule(new AppModule(mContanierFragment))
                .build()
                .inject(this);
    }
}
