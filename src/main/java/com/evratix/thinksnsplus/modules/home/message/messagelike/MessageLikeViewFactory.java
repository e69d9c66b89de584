/*
 * Wraps MessageLikeModule for the graph: get calls the module's provider each time and rejects a
 * null view.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module provides, on every get.
 */
public final class MessageLikeViewFactory implements Factory<MessageLikeContract.View> {
    private final MessageLikeModule module;

    public MessageLikeViewFactory(MessageLikeModule module) {
        this.module = module;
    }

    @Override
    public MessageLikeContract.View get() {
        // A null from the module throws NullPointerException with this message at injection time,
        // not later when the presenter first uses its view.
        return Preconditions.checkNotNull(module.provideMessageLikeContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageLikeContract.View> create(MessageLikeModule module) {
        return new MessageLikeViewFactory(module);
    }
}
