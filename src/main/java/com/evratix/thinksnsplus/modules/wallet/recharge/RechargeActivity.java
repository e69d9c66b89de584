/*
 * Hosts the wallet recharge fragment and builds its Dagger component, with the fragment as the
 * contract's View.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The page that recharges the wallet's balance.
 */
public class RechargeActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new RechargeFragment();
    }

    @Override
    protected void componentInject() {
        // The fragment is cast to the contract's View and handed to RechargeModule, so it must
        // implement the contract; building the component then injects this activity.
        DaggerRechargeComponent
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .rechargeModule(new RechargeModule((RechargeContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
