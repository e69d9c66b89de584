/*
 * Dagger factory that yields the view held by a MessageConversationModule. Each get() asks the
 * module again rather than caching the result, and it fails fast if the module gives null.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory of the conversation list's view, from MessageConversationModule, under the name that
 * DaggerMessageConversationComponent uses.
 */
public final class UserVideoListFragment_MembersInjector implements Factory<MessageConversationContract.View> {
    private final MessageConversationModule module;

    public UserVideoListFragment_MembersInjector(MessageConversationModule module) {
        assert module != null;
        this.module = module;
    }

    @Override
    public MessageConversationContract.View get() {
        // Preconditions.checkNotNull throws a NullPointerException with this message if the module
        // returns null, so a missing view fails here and never reaches the presenter's
        // constructor.
        return Preconditions.checkNotNull(module.provideMessageConversationContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<MessageConversationContract.View> create(MessageConversationModule module) {
        return new UserVideoListFragment_MembersInjector(module);
    }
}
