/*
 * Makes education-list presenters by constructing one around a view, then filling its remaining
 * fields through a members injector.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu;

import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PresenterFactory implements dagger.internal.Factory<EduListPresenter> {
    private final dagger.MembersInjector<EduListPresenter> membersInjector;
    private final Provider<EduListContract.View> viewProvider;

    public PresenterFactory(
            dagger.MembersInjector<EduListPresenter> membersInjector, Provider<EduListContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public EduListPresenter get() {
        return newPresenter();
    }

    /**
     * The view goes in through the constructor first, and field injection runs afterward on the
     * new object. injectMembers returns that same instance, so one call builds and completes it.
     * Each get fetches a fresh view from the view provider.
     */
    public EduListPresenter newPresenter() {
        return MembersInjectors.injectMembers(
                membersInjector, new EduListPresenter(viewProvider.get()));
    }

    public static dagger.internal.Factory<EduListPresenter> create(
            dagger.MembersInjector<EduListPresenter> membersInjector,
            Provider<EduListContract.View> viewProvider) {
        return new PresenterFactory(membersInjector, viewProvider);
    }
}
