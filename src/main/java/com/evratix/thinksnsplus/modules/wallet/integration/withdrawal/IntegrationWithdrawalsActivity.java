/*
 * Hosts the first withdrawal fragment and builds its Dagger component, wiring the fragment in as
 * the contract's View.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Withdraws coins by the site's ratio (the first version, without an account).
 */
public class IntegrationWithdrawalsActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new IntegrationWithdrawalsFragment();
    }

    @Override
    protected void componentInject() {
        // The fragment from getFragment is cast to the contract's View, so it must implement it.
        // Building the component then injects this activity's presenter.
        IntegrationWithdrawalsComponentImpl
                .builder()
                .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .setModule(new IntegrationWithdrawalsModule((IntegrationWithdrawalsContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
