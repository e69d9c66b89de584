/*
 * Dagger module that supplies the account-based withdrawal fragment, given at construction,
 * wherever the contract's View is needed, such as the presenter.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationWithdrawalModule {
    private final IntegrationWithdrawalContract.View view;

    public IntegrationWithdrawalModule(IntegrationWithdrawalContract.View view) {
        this.view = view;
    }

    @Provides
    IntegrationWithdrawalContract.View provideView() {
        return view;
    }
}
