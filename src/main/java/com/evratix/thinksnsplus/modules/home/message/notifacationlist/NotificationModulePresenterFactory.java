/*
 * Dagger factory that makes a new NotificationFragment presenter on every get(). Nothing is
 * cached, so each call yields a distinct object.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the notifications presenter (NotificationFragment) with the view, then injects its
 * members.
 */
public final class NotificationModulePresenterFactory implements Factory<NotificationFragment> {
    private final MembersInjector<NotificationFragment> membersInjector;
    private final Provider<NotificationContract.View> viewProvider;

    public NotificationModulePresenterFactory(MembersInjector<NotificationFragment> membersInjector,
                                              Provider<NotificationContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public NotificationFragment get() {
        // The view is fetched from the provider first, since the constructor needs it. The members
        // injector then fills the two injected repository fields, and injectMembers returns the
        // same instance.
        return MembersInjectors.injectMembers(membersInjector, new NotificationFragment(viewProvider.get()));
    }

    public static Factory<NotificationFragment> create(MembersInjector<NotificationFragment> membersInjector,
                                                       Provider<NotificationContract.View> viewProvider) {
        return new NotificationModulePresenterFactory(membersInjector, viewProvider);
    }
}
