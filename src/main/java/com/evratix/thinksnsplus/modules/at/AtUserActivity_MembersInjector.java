/*
 * Injects an AtUserActivity by handing its presenter provider to BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.at;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands an AtUserActivity its presenter from the given provider.
 */
public final class AtUserActivity_MembersInjector implements MembersInjector<AtUserActivity> {
    private final Provider<AtUserListPresenter> mPresenterProvider;

    public AtUserActivity_MembersInjector(Provider<AtUserListPresenter> mPresenterProvider) {
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<AtUserActivity> create(Provider<AtUserListPresenter> mPresenterProvider) {
        return new AtUserActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(AtUserActivity instance) {
        // A null activity is refused before any injection is attempted.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed on; no presenter is obtained here.
        BaseActivityInjector.injectPresenter(instance, mPresenterProvider);
    }
}
