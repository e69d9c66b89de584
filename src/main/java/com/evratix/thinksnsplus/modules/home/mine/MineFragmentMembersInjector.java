/*
 * Fills the presenter field of a MineFragment from the provider it was built with; injectMembers
 * delegates to injectFragment, so both entry points share one null check and one assignment.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineFragmentMembersInjector implements MembersInjector<MineFragment> {
    private final Provider<MinePresenter> presenterProvider;

    public MineFragmentMembersInjector(Provider<MinePresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MineFragment> create(Provider<MinePresenter> presenterProvider) {
        return new MineFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MineFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(MineFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Each call asks the provider again, but the component passes a DoubleCheck-wrapped
        // provider, so repeated injections from one component receive the same presenter.
        instance.presenter = presenterProvider.get();
    }
}
