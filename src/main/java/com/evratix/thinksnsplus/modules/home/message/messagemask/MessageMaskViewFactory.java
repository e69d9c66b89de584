/*
 * Supplies the MessageMaskContract.View by calling provideMessageMaskContractView on the held
 * module on every get, and turns a null result into a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MessageMaskViewFactory implements Factory<MessageMaskContract.View> {
    private final MessageMaskModule module;

    public MessageMaskViewFactory(MessageMaskModule mModule) {
        // The module is required; this check runs only when assertions are enabled.
        assert mModule != null;
        this.module = mModule;
    }

    @Override
    public MessageMaskContract.View get() {
        return Preconditions.checkNotNull(module.provideMessageMaskContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageMaskContract.View> create(MessageMaskModule mModule) {
        return new MessageMaskViewFactory(mModule);
    }
}
