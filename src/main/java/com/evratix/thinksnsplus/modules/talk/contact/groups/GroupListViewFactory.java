/*
 * Provides the GroupListContract.View by reading it from a GroupListModule on every get. If the
 * module was built with a null view, get throws NullPointerException with the message below rather
 * than hand null to the presenter.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's view and rejects null.
 */
public final class GroupListViewFactory implements Factory<GroupListContract.View> {
    private final GroupListModule module;

    public GroupListViewFactory(GroupListModule module) {
        this.module = module;
    }

    @Override
    public GroupListContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<GroupListContract.View> create(GroupListModule module) {
        return new GroupListViewFactory(module);
    }
}
