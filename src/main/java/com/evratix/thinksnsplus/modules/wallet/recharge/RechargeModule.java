/*
 * Supplies the recharge view to Dagger: provideView returns, unchanged, the instance given to the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import dagger.Module;
import dagger.Provides;

@Module
public class RechargeModule {
    private final RechargeContract.View view;

    public RechargeModule(RechargeContract.View view) {
        this.view = view;
    }

    @Provides
    RechargeContract.View provideView() {
        return view;
    }
}
