/*
 * Sets the presenter field of a DynamicFragment from a Provider of DynamicPresenter. injectMembers
 * and injectFragment reject a null fragment with NullPointerException and then assign
 * presenterProvider.get(). The static injectPresenter makes the same assignment without the null
 * check, so a null instance fails only when its field is written. With the scoped provider from
 * the component, repeated injection yields the same presenter.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicFragment_MembersInjector implements MembersInjector<DynamicFragment> {
    private final Provider<DynamicPresenter> presenterProvider;

    public DynamicFragment_MembersInjector(Provider<DynamicPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DynamicFragment> create(Provider<DynamicPresenter> presenterProvider) {
        return new DynamicFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DynamicFragment instance) {
        injectFragment(instance);
    }

    public void injectFragment(DynamicFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(DynamicFragment instance, Provider<DynamicPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
