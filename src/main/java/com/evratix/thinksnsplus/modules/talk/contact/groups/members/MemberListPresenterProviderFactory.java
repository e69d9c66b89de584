/*
 * Dagger factory that pairs a view provider with a members injector to produce MemberListPresenter
 * instances. Nothing is cached here, so any scoping must come from the component around it.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a new presenter on every get(): the constructor takes the view, then field injection
 * runs.
 */
public final class MemberListPresenterProviderFactory implements Factory<MemberListPresenter> {
    private final MembersInjector<MemberListPresenter> membersInjector;
    private final Provider<MemberListContract.View> viewProvider;

    public MemberListPresenterProviderFactory(MembersInjector<MemberListPresenter> membersInjector,
                                              Provider<MemberListContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public MemberListPresenter get() {
        // The view is fetched first because the constructor needs it; the repository field stays
        // null until injectMembers returns.
        return MembersInjectors.injectMembers(membersInjector, new MemberListPresenter(viewProvider.get()));
    }

    public static Factory<MemberListPresenter> create(MembersInjector<MemberListPresenter> membersInjector,
                                                      Provider<MemberListContract.View> viewProvider) {
        return new MemberListPresenterProviderFactory(membersInjector, viewProvider);
    }
}
