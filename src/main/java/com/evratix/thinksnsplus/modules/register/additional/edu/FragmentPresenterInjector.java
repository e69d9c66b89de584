/*
 * Fills an education-list fragment's presenter field from a provider. The component hands it a
 * cached provider, so repeated injections share one presenter.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu;

import javax.inject.Provider;

/**
 * @Describe 注入接口具体实现
 */
public final class FragmentPresenterInjector implements dagger.MembersInjector {

    private final Provider<EduListPresenter> presenterProvider;

    public FragmentPresenterInjector(Provider<EduListPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static dagger.MembersInjector<EduListFragment> create(Provider<EduListPresenter> presenterProvider) {
        return new FragmentPresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(Object input) {
        // The raw-typed input is cast, so anything other than an EduListFragment throws
        // ClassCastException before the null check runs.
        injectFragment((EduListFragment) input);
    }

    public void injectFragment(EduListFragment mEduListFragment) {
        if (mEduListFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Assigns the field directly, so the field must stay accessible from this package.
        mEduListFragment.mEduListPresenter = presenterProvider.get();
    }
}
