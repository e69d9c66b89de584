/*
 * Sets one field on an existing ChatListFragment: injectMembers writes the provider's
 * MessageConversationFragment, the conversation presenter, into mConversationHelper.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives a ChatListFragment its conversation presenter (mConversationHelper).
 */
public final class ChatListFragment_MembersInjector implements MembersInjector<ChatListFragment> {
    private final Provider<MessageConversationFragment> presenterProvider;

    public ChatListFragment_MembersInjector(Provider<MessageConversationFragment> presenterProvider) {
        // Checked only when assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<ChatListFragment> create(Provider<MessageConversationFragment> presenterProvider) {
        return new ChatListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChatListFragment instance) {
        // A null fragment throws before the provider is asked.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.mConversationHelper = presenterProvider.get();
    }
}
