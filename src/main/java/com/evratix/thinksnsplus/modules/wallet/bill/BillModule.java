/*
 * Hands the bill view to the dependency graph, so the presenter built there is bound to it.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import dagger.Module;
import dagger.Provides;

@Module
public class BillModule {
    private final BillContract.View view;

    public BillModule(BillContract.View view) {
        this.view = view;
    }

    @Provides
    BillContract.View provideView() {
        return view;
    }
}
