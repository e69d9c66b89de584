/*
 * Hosts the account-based withdrawal fragment and builds its Dagger component, with the fragment
 * as the contract's View.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * Withdraws coins to an Alipay or WeChat account; the extra "integrationConfig" carries the site's
 * wallet settings.
 */
public class IntegrationWithdrawalActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new IntegrationWithdrawalFragment();
    }

    @Override
    protected void componentInject() {
        // The cast requires the fragment from getFragment to implement the contract; building the
        // component then injects this activity's presenter.
        IntegrationWithdrawalComponentImpl
                .builder()
                .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .setModule(new IntegrationWithdrawalModule((IntegrationWithdrawalContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
