/*
 * Dagger factory that hands out the view held by an EditGroupOwnerModule.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditGroupOwnerModule_ProvideViewFactory implements Factory<EditGroupOwnerContract.View> {
    private final EditGroupOwnerModule module;

    public EditGroupOwnerModule_ProvideViewFactory(EditGroupOwnerModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public EditGroupOwnerContract.View get() {
        // provideView is not marked nullable, so a module given a null view fails here with this
        // message rather than later inside the presenter.
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<EditGroupOwnerContract.View> create(EditGroupOwnerModule module) {
        return new EditGroupOwnerModule_ProvideViewFactory(module);
    }
}
