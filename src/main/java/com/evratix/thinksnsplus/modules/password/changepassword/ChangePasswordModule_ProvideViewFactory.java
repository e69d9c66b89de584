/*
 * Supplies the module's view on each get() call. A null answer throws a NullPointerException with
 * a fixed message.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChangePasswordModule_ProvideViewFactory implements Factory<ChangePasswordContract.View> {
    private final ChangePasswordModule module;

    public ChangePasswordModule_ProvideViewFactory(ChangePasswordModule module) {
        this.module = module;
    }

    @Override
    public ChangePasswordContract.View get() {
        // The module holds one view, so every call returns the same instance.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<ChangePasswordContract.View> create(ChangePasswordModule module) {
        return new ChangePasswordModule_ProvideViewFactory(module);
    }
}
