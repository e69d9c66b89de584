/*
 * Dagger factory that supplies the bind screen's view by asking AccountBindModule; create is the
 * static way to build it.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AccountBindModule_ProvideViewFactory implements Factory<AccountBindContract.View> {
    private final AccountBindModule module;

    public AccountBindModule_ProvideViewFactory(AccountBindModule module) {
        this.module = module;
    }

    @Override
    public AccountBindContract.View get() {
        // A null view from the module fails here with this message, rather than reaching the
        // presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<AccountBindContract.View> create(AccountBindModule module) {
        return new AccountBindModule_ProvideViewFactory(module);
    }
}
