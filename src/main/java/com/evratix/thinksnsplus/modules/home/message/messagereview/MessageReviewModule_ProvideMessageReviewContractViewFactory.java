/*
 * Dagger factory over MessageReviewModule. Each get() asks the module for its view anew, and
 * create is a static shorthand for the constructor.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module provides, on every get.
 */
public final class MessageReviewModule_ProvideMessageReviewContractViewFactory implements Factory<MessageReviewContract.View> {
    private final MessageReviewModule module;

    public MessageReviewModule_ProvideMessageReviewContractViewFactory(MessageReviewModule module) {
        this.module = module;
    }

    @Override
    public MessageReviewContract.View get() {
        // checkNotNull throws a NullPointerException carrying this message when the module gives
        // null, instead of passing null on to the presenter's constructor.
        return Preconditions.checkNotNull(module.provideMessageReviewContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageReviewContract.View> create(MessageReviewModule module) {
        return new MessageReviewModule_ProvideMessageReviewContractViewFactory(module);
    }
}
