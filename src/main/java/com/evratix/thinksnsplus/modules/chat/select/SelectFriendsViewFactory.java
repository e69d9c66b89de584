/*
 * Dagger factory that returns the view held by the friend-picker module. It throws a
 * NullPointerException with a message if that module was built with a null view.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectFriendsViewFactory implements Factory<SelectFriendsContract.View> {
    private final SelectFriendsModule module;

    public SelectFriendsViewFactory(SelectFriendsModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public SelectFriendsContract.View get() {
        return Preconditions.checkNotNull(module.provideSelectFriendsView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<SelectFriendsContract.View> create(SelectFriendsModule module) {
        return new SelectFriendsViewFactory(module);
    }
}
