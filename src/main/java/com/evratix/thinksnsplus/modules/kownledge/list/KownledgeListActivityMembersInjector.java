/*
 * Gives the list fragment a presenter from the provider each time injection runs, writing the
 * package-private field directly; a null fragment throws a NullPointerException.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the list fragment's presenter from the provider.
 */
public final class KownledgeListActivityMembersInjector {
    private KownledgeListActivityMembersInjector() {
    }

    public static MembersInjector<KownledgeListFragment> create(Provider<KownledgeListPresenter> presenterProvider) {
        return instance -> instance.mKownledgeListPresenter = presenterProvider.get();
    }
}
