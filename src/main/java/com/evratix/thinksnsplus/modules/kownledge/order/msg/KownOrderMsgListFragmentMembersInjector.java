/*
 * Gives a KownOrderMsgListFragment its presenter. The component supplies a presenter provider, and
 * each injection writes the provider's current result into the fragment's
 * mKownOrderMsgListPresenter field.
 */
package com.evratix.thinksnsplus.modules.kownledge.order.msg;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KownOrderMsgListFragmentMembersInjector implements MembersInjector {
    private final Provider<KownOrderMsgListPresenter> mKownOrderMsgListPresenterProvider;

    @Override
    public void injectMembers(Object instance) {
        // Unchecked cast; an object of any other type throws ClassCastException.
        injectFragment((KownOrderMsgListFragment) instance);
    }

    public KownOrderMsgListFragmentMembersInjector(Provider<KownOrderMsgListPresenter> kownOrderMsgListPresenterProvider) {
        assert kownOrderMsgListPresenterProvider != null;
        this.mKownOrderMsgListPresenterProvider = kownOrderMsgListPresenterProvider;
    }

    public static MembersInjector<KownOrderMsgListFragment> create(Provider<KownOrderMsgListPresenter> kownOrderMsgListPresenterProvider) {
        return new KownOrderMsgListFragmentMembersInjector(kownOrderMsgListPresenterProvider);
    }

    public void injectFragment(KownOrderMsgListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Because the component wraps this provider in DoubleCheck, every fragment injected
        // through one component gets the same presenter.
        instance.mKownOrderMsgListPresenter = mKownOrderMsgListPresenterProvider.get();
    }
}
