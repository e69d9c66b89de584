/*
 * Gives the dependency graph the withdrawals screen's View, which is passed in at construction, so
 * that other objects in the graph can be built with it.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import dagger.Module;
import dagger.Provides;

@Module
public class WithdrawalsModule {
    private final WithDrawalsConstract.View view;

    public WithdrawalsModule(WithDrawalsConstract.View view) {
        this.view = view;
    }

    @Provides
    WithDrawalsConstract.View provideView() {
        return view;
    }
}
