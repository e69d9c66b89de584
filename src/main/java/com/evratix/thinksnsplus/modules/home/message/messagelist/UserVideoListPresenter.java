/*
 * Dagger factory that builds a MessageConversationFragment for the conversation list. Every get()
 * takes the view from its provider, constructs a new instance with it, and then runs the members
 * injector on that instance. Nothing is cached, so two calls give two distinct objects.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of the conversation list's presenter (MessageConversationFragment) under the name
 * that DaggerMessageConversationComponent uses: builds a new one for the view on every get(), then
 * runs its members injector.
 */
public final class UserVideoListPresenter implements Factory<MessageConversationFragment> {
    private final MembersInjector<MessageConversationFragment> membersInjector;
    private final Provider<MessageConversationContract.View> viewProvider;

    public UserVideoListPresenter(MembersInjector<MessageConversationFragment> membersInjector,
                                  Provider<MessageConversationContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MessageConversationFragment get() {
        // The constructor runs first because it needs the view, and field injection can only
        // follow on the built object. MembersInjectors.injectMembers then returns that same
        // instance.
        return MembersInjectors.injectMembers(membersInjector, new MessageConversationFragment(viewProvider.get()));
    }

    public static Factory<MessageConversationFragment> create(MembersInjector<MessageConversationFragment> membersInjector,
                                                              Provider<MessageConversationContract.View> viewProvider) {
        return new UserVideoListPresenter(membersInjector, viewProvider);
    }
}
