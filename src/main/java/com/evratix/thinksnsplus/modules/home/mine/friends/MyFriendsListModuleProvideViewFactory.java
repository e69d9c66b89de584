/*
 * Supplies the friends list view from its module on each get. Preconditions.checkNotNull turns a
 * null view into a NullPointerException. create is a static shorthand for the constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MyFriendsListModuleProvideViewFactory implements Factory<MyFriendsListContract.View> {
    private final MyFriendsListModule module;

    public MyFriendsListModuleProvideViewFactory(MyFriendsListModule module) {
        // This runs only with assertions enabled.
        assert module != null;
        this.module = module;
    }

    @Override
    public MyFriendsListContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MyFriendsListContract.View> create(MyFriendsListModule module) {
        return new MyFriendsListModuleProvideViewFactory(module);
    }
}
