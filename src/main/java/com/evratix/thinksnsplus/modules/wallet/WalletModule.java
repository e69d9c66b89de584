/*
 * Holds the view passed in by the caller and exposes it to the wallet component as its
 * WalletContract.View binding.
 */
package com.evratix.thinksnsplus.modules.wallet;

import dagger.Module;
import dagger.Provides;

@Module
public class WalletModule {

    private final WalletContract.View view;

    public WalletModule(WalletContract.View view) {
        this.view = view;
    }

    @Provides
    WalletContract.View provideView() {
        return view;
    }

}
