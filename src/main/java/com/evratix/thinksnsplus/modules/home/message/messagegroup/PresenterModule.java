/*
 * Makes a new presenter on every get: it builds one with the view from viewProvider, then runs the
 * members injector on it, so the presenter's injected fields are set before the caller sees it.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of the group list's presenter: built with its view, then its members injected.
 */
public final class PresenterModule implements Factory<MessageGroupPresenter> {
    private final MembersInjector<MessageGroupPresenter> membersInjector;

    private final Provider<MessageGroupContract.View> viewProvider;

    public PresenterModule(MembersInjector<MessageGroupPresenter> membersInjector,
                           Provider<MessageGroupContract.View> viewProvider) {
        // These checks run only when assertions are enabled; otherwise a null provider fails
        // later, in get.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MessageGroupPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new MessageGroupPresenter(viewProvider.get()));
    }

    public static Factory<MessageGroupPresenter> create(MembersInjector<MessageGroupPresenter> membersInjector,
                                                        Provider<MessageGroupContract.View> viewProvider) {
        return new PresenterModule(membersInjector, viewProvider);
    }
}
