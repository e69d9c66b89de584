/*
 * Dagger factory that makes a new MessageReviewPresenter on every get(). The view from its
 * provider goes to the constructor, and the members injector then fills the injected repository
 * fields.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then injects its members.
 */
public final class MessageReviewPresenter_Factory implements Factory<MessageReviewPresenter> {
    private final MembersInjector<MessageReviewPresenter> membersInjector;
    private final Provider<MessageReviewContract.View> viewProvider;

    public MessageReviewPresenter_Factory(MembersInjector<MessageReviewPresenter> membersInjector,
                                          Provider<MessageReviewContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public MessageReviewPresenter get() {
        // Order matters here. The constructor needs the view first, and field injection can only
        // run on the built object. injectMembers returns that same instance.
        return MembersInjectors.injectMembers(membersInjector, new MessageReviewPresenter(viewProvider.get()));
    }

    public static Factory<MessageReviewPresenter> create(MembersInjector<MessageReviewPresenter> membersInjector,
                                                         Provider<MessageReviewContract.View> viewProvider) {
        return new MessageReviewPresenter_Factory(membersInjector, viewProvider);
    }
}
