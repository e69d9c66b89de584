/*
 * Wraps RechargeModule.provideView as a Dagger factory. create is the only way to build one, and
 * each get asks the module again.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the recharge screen's view from its module.
 */
public final class RechargeModuleProvideViewFactory implements Factory<RechargeContract.View> {
    private final RechargeModule module;

    private RechargeModuleProvideViewFactory(RechargeModule module) {
        this.module = module;
    }

    @Override
    public RechargeContract.View get() {
        // A null from provideView ends in a NullPointerException carrying this message, rather
        // than in a null view.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<RechargeContract.View> create(RechargeModule module) {
        return new RechargeModuleProvideViewFactory(module);
    }
}
