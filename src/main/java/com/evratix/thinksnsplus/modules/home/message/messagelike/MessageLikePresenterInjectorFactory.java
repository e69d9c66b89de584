/*
 * Each get asks viewProvider for the view, constructs a new MessageLikePresenter with it, and
 * passes it through the members injector. Callers therefore always get a fully injected presenter
 * and never receive the same one twice.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then injects its members.
 */
public final class MessageLikePresenterInjectorFactory implements Factory<MessageLikePresenter> {
    private final MembersInjector<MessageLikePresenter> membersInjector;
    private final Provider<MessageLikeContract.View> viewProvider;

    public MessageLikePresenterInjectorFactory(MembersInjector<MessageLikePresenter> membersInjector,
                                               Provider<MessageLikeContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public MessageLikePresenter get() {
        // Construction comes first because the injector only fills the fields of an existing
        // instance.
        return MembersInjectors.injectMembers(membersInjector, new MessageLikePresenter(viewProvider.get()));
    }

    public static Factory<MessageLikePresenter> create(MembersInjector<MessageLikePresenter> membersInjector,
                                                       Provider<MessageLikeContract.View> viewProvider) {
        return new MessageLikePresenterInjectorFactory(membersInjector, viewProvider);
    }
}
