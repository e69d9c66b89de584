/*
 * Hosts AccountBindFragment and wires its presenter. The isPhone flag travels from start through
 * the intent into the fragment's arguments. componentInject builds the Dagger component with the
 * container fragment as the view, and onBound closes the screen once the fragment reports success.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Binding a phone (or an email) to the logged-in account.
 */
public class AccountBindActivity extends TSActivity<AccountBindPresenter, AccountBindFragment> {

    public static final String BUNDLE_IS_PHONE = "bundle_is_phone";

    public static void start(Context context, boolean isPhone) {
        context.startActivity(new Intent(context, AccountBindActivity.class).putExtra(BUNDLE_IS_PHONE, isPhone));
    }

    @Override
    protected Fragment getFragment() {
        // A missing extra defaults to binding a phone.
        return AccountBindFragment.newInstance(getIntent().getBooleanExtra(BUNDLE_IS_PHONE, true));
    }

    @Override
    protected void componentInject() {
        // The container fragment is passed as the view the presenter reports back to.
        DaggerAccountBindComponent.builder()
                .appComponent(AppApplication.AppComponentHolder.getAppComponent())
                .module(new AccountBindModule(mContanierFragment))
                .build()
                .inject(this);
    }

    /**
     * The phone or email is bound.
     */
    protected void onBound() {
        // Called from the fragment's bindSuccess; finishing returns the user to the screen below.
        finish();
    }
}
