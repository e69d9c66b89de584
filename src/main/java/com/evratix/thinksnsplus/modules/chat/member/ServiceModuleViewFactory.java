/*
 * Adapts ServiceModule.provideView to Dagger's Factory interface, so consumers of the contract
 * view receive the module's view, with a null result rejected.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ServiceModuleViewFactory implements Factory<GroupMemberListContract.View> {
    private final ServiceModule module;

    public ServiceModuleViewFactory(ServiceModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public GroupMemberListContract.View get() {
        // A null view from the module fails here with a NullPointerException carrying this
        // message, rather than reaching the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupMemberListContract.View> create(ServiceModule module) {
        return new ServiceModuleViewFactory(module);
    }
}
