/*
 * Adapts WalletModule.provideView to Dagger's Factory. get asks the module for the view each time
 * and rejects null, while the static proxy calls the method directly with no null check.
 */
package com.evratix.thinksnsplus.modules.wallet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class WalletModuleProvideViewFactory implements Factory<WalletContract.View> {
    private final WalletModule module;

    public WalletModuleProvideViewFactory(WalletModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public WalletContract.View get() {
        // A null view from the module throws NullPointerException here instead of being handed to
        // a consumer.
        return Preconditions.checkNotNull(
                module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<WalletContract.View> create(WalletModule module) {
        return new WalletModuleProvideViewFactory(module);
    }

    /**
     * Proxies {@link WalletModule#provideView()}.
     */
    public static WalletContract.View proxyProvideView(WalletModule instance) {
        return instance.provideView();
    }
}
