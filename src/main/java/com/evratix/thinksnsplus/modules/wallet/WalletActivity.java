/*
 * Hosts the wallet fragment. During component injection it builds the wallet component from the
 * application-wide component and a module that wraps that fragment, then injects this activity.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

public class WalletActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return createFragment();
    }

    @Override
    protected void componentInject() {
        // The cast throws ClassCastException unless the container fragment implements
        // WalletContract.View.
        WalletComponentImpl
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .walletModule(new WalletModule((WalletContract.View) mContanierFragment))
                .build()
                .inject(this);
    }

    protected WalletFragment createFragment() {
        return WalletFragment.newInstance();
    }

}
