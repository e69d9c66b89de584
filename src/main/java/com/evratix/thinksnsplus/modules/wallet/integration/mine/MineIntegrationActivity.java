/*
 * Hosts MineIntegrationFragment and builds its graph. The hosted fragment is cast to
 * MineIntegrationContract.View for the module, so getFragment must return a fragment that
 * implements it. The built component then injects this activity.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The page of the user's integration (coins).
 */
public class MineIntegrationActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new MineIntegrationFragment();
    }

    @Override
    protected void componentInject() {
        DaggerMineIntegrationComponent
                .builder()
                .component(AppApplication.AppApplicationCompanion.getAppComponent())
                .module(new MineIntegrationModule((MineIntegrationContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
