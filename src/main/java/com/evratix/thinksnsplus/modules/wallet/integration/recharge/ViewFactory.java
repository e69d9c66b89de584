/*
 * Dagger factory that returns whatever the module's provideView gives, calling it on each get.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the recharge screen's view from its module.
 */
public final class ViewFactory implements Factory<IntegrationRechargeContract.View> {
    private final IntegrationRechargeModule module;

    private ViewFactory(IntegrationRechargeModule module) {
        this.module = module;
    }

    @Override
    public IntegrationRechargeContract.View get() {
        // A null view throws NullPointerException with this message instead of reaching the
        // presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<IntegrationRechargeContract.View> create(IntegrationRechargeModule module) {
        return new ViewFactory(module);
    }
}
