/*
 * Hosts IntegrationRechargeFragment and builds its graph. The hosted fragment is cast to
 * IntegrationRechargeContract.View for IntegrationRechargeModule, so getFragment must return a
 * fragment that implements that view. The built component then injects this activity.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The page that buys coins ("integrationConfig": the site's wallet settings).
 */
public class IntegrationRechargeActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new IntegrationRechargeFragment();
    }

    @Override
    protected void componentInject() {
        DaggerIntegrationRechargeComponent
                .builder()
                .setAppComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .setModule(new IntegrationRechargeModule((IntegrationRechargeContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
