/*
 * Provides the MemberListContract.View by reading it from a MemberListModule on every get. If the
 * module was built with a null view, get throws NullPointerException with the message below rather
 * than hand null onward.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Hands out the module's view and rejects null.
 */
public final class MemberListViewFactory implements Factory<MemberListContract.View> {
    private final MemberListModule module;

    public MemberListViewFactory(MemberListModule module) {
        this.module = module;
    }

    @Override
    public MemberListContract.View get() {
        return Preconditions.checkNotNull(module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MemberListContract.View> create(MemberListModule module) {
        return new MemberListViewFactory(module);
    }
}
