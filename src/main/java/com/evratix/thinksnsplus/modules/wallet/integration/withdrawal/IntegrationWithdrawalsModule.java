/*
 * Dagger module that supplies the first withdrawal fragment, given at construction, wherever the
 * contract's View is needed, such as the presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationWithdrawalsModule {
    private final IntegrationWithdrawalsContract.View view;

    public IntegrationWithdrawalsModule(IntegrationWithdrawalsContract.View view) {
        this.view = view;
    }

    @Provides
    IntegrationWithdrawalsContract.View provideView() {
        return view;
    }
}
