/*
 * Holds the records screen's View and gives it to the dependency graph, so the presenter can be
 * constructed with it.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsDetailModule {
    private final WithdrawalsDetailConstract.View view;

    public WithdrawalsDetailModule(WithdrawalsDetailConstract.View view) {
        this.view = view;
    }

    @Provides
    WithdrawalsDetailConstract.View provideView() {
        return view;
    }
}
