/*
 * Creates MessageMaskPresenter instances: each get builds one around the view from viewProvider,
 * then runs the presenter's members injector on it before returning it.
 */
package com.evratix.thinksnsplus.modules.home.message.messagemask;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MessageMaskPresenterFactory implements Factory<MessageMaskPresenter> {
    private final MembersInjector<MessageMaskPresenter> messageMaskPresenterMembersInjector;
    private final Provider<MessageMaskContract.View> viewProvider;

    public MessageMaskPresenterFactory(MembersInjector<MessageMaskPresenter> messageMaskPresenterMembersInjector, Provider<MessageMaskContract.View> viewProvider) {
        assert messageMaskPresenterMembersInjector != null;
        this.messageMaskPresenterMembersInjector = messageMaskPresenterMembersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MessageMaskPresenter get() {
        // The view is a constructor argument, so it is fetched first;
        // MembersInjectors.injectMembers returns the same instance after injection, so callers
        // never receive a presenter whose application and repository are not yet set.
        return MembersInjectors.injectMembers(messageMaskPresenterMembersInjector, new MessageMaskPresenter(viewProvider.get()));
    }

    public static Factory<MessageMaskPresenter> create(MembersInjector<MessageMaskPresenter> messageMaskPresenterMembersInjector, Provider<MessageMaskContract.View> viewProvider) {
        return new MessageMaskPresenterFactory(messageMaskPresenterMembersInjector, viewProvider);
    }
}
