/*
 * Dagger members injector for BlackListFragment. It holds a presenter provider and, on each
 * injectMembers call, writes the provided presenter into the fragment's package-visible presenter
 * field.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the blacklist page's presenter field.
 */
public final class BlackListViewMembersInjector implements MembersInjector<BlackListFragment> {
    private final Provider<BlackListPresenter> presenterProvider;

    public BlackListViewMembersInjector(Provider<BlackListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BlackListFragment> create(Provider<BlackListPresenter> presenterProvider) {
        return new BlackListViewMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BlackListFragment instance) {
        // A null fragment fails at once with this message, instead of inside the field write.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // A direct write, which is why the fragment's presenter field is not private.
        instance.presenter = presenterProvider.get();
    }
}
