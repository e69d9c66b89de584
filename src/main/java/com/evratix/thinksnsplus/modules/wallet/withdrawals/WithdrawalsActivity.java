/*
 * Hosts a fresh WithdrawalsFragment and builds the component with that fragment as the view, so
 * the fragment needs no arguments from the intent.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Withdraws cash from the wallet.
 */
public class WithdrawalsActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new WithdrawalsFragment();
    }

    @Override
    protected void componentInject() {
        // The cast holds because the container fragment is the WithdrawalsFragment from
        // getFragment.
        WithdrawalsComponentImpl
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .module(new WithdrawalsModule((WithDrawalsConstract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
