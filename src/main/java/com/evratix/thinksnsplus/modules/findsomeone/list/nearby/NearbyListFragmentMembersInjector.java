/*
 * Sets the nearby fragment's presenter field to whatever the provider's get returns at the time
 * injectMembers runs.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the nearby page's presenter field.
 */
public final class NearbyListFragmentMembersInjector implements MembersInjector<NearbyListFragment> {
    private final Provider<NearbyListPresenter> presenterProvider;

    public NearbyListFragmentMembersInjector(Provider<NearbyListPresenter> presenterProvider) {
        // The assert runs only when assertions are on; a null provider otherwise fails later, in
        // injectMembers.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NearbyListFragment> create(Provider<NearbyListPresenter> presenterProvider) {
        return new NearbyListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NearbyListFragment instance) {
        // Rejects a null fragment with an explicit message before the provider is asked for
        // anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }
}
