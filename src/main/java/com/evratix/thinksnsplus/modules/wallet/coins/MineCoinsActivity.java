/*
 * Hosts CoinsFragment and builds its dependency graph. componentInject casts the hosted fragment
 * to MineIntegrationContract.View for MineCoinsModule, so getFragment must return a fragment that
 * implements that view, as CoinsFragment does. The built component then injects this activity.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.wallet.coins.v2.CoinsFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

/**
 * The page of the user's coins (balance, recharge, withdraw, records, how to earn them).
 */
public class MineCoinsActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new CoinsFragment();
    }

    @Override
    protected void componentInject() {
        MineCoinsComponentImpl
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .mineCoinsModule(new MineCoinsModule((MineIntegrationContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
