/*
 * Wraps a SendDynamicModule so that injection can ask for the send screen's view through the
 * Factory interface; each get() calls back into the module and keeps nothing itself.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Provides the module's view and throws if the module returns null.
 */
public final class SendDynamicViewFactory implements Factory<SendDynamicContract.View> {
    private final SendDynamicModule module;

    public SendDynamicViewFactory(SendDynamicModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SendDynamicContract.View get() {
        // checkNotNull turns a null from the module into a NullPointerException with this message,
        // so a missing view fails at injection time instead of later inside the presenter.
        return Preconditions.checkNotNull(
                module.provideSendDynamicContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SendDynamicContract.View> create(SendDynamicModule module) {
        return new SendDynamicViewFactory(module);
    }
}
