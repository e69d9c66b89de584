/*
 * Dagger factory that hands out the view held by the module, asking the module again on every get.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class InitPasswordModule_ProvideViewFactory implements Factory<InitPasswordContract.View> {
    private final AppModule module;

    public InitPasswordModule_ProvideViewFactory(AppModule module) {
        this.module = module;
    }

    @Override
    public InitPasswordContract.View get() {
        // A null view fails here, with this message, instead of later inside the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<InitPasswordContract.View> create(AppModule module) {
        return new InitPasswordModule_ProvideViewFactory(module);
    }
}
