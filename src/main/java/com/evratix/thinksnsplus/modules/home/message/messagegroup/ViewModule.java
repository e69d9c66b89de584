/*
 * Hands out the module's view on each get and refuses a null one.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory of the group list's view, from its module.
 */
public final class ViewModule implements Factory<MessageGroupContract.View> {
    private final MessageGroupModule module;

    public ViewModule(MessageGroupModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageGroupContract.View get() {
        // A null view from the module throws a NullPointerException with this message instead of
        // reaching the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageGroupContract.View> create(MessageGroupModule module) {
        return new ViewModule(module);
    }
}
