/*
 * Fills the chatPresenter field of a ChatBaseFragment from a Provider of ChatPresenter. It works
 * either through a MembersInjector built by create or through the static injectChatPresenter
 * helper, which skips the null check.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatBaseFragmentMembersInjector implements MembersInjector<ChatBaseFragment> {
    private final Provider<ChatPresenter> provider;

    public ChatBaseFragmentMembersInjector(Provider<ChatPresenter> provider) {
        assert provider != null;
        this.provider = provider;
    }

    public static MembersInjector<ChatBaseFragment> create(Provider<ChatPresenter> provider) {
        return new ChatBaseFragmentMembersInjector(provider);
    }

    @Override
    public void injectMembers(ChatBaseFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, so whether fragments share one presenter depends on
        // that provider.
        instance.chatPresenter = provider.get();
    }

    public static void injectChatPresenter(ChatBaseFragment instance, Provider<ChatPresenter> chatPresenterProvider) {
        instance.chatPresenter = chatPresenterProvider.get();
    }
}
