/*
 * Dagger module that supplies the recharge fragment, given at construction, wherever the
 * contract's View is needed, such as the presenter's constructor.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationRechargeModule {
    private final IntegrationRechargeContract.View view;

    public IntegrationRechargeModule(IntegrationRechargeContract.View view) {
        this.view = view;
    }

    @Provides
    IntegrationRechargeContract.View provideView() {
        return view;
    }
}
