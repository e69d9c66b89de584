/*
 * Puts a SchoolSearchPresenter into a SchoolSearchFragment's schoolListPresenter field.
 * SchoolListPresenterComponentImpl builds this injector from its DoubleCheck-wrapped presenter
 * provider, so every fragment injected through one component receives the same presenter.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SchoolListFragmentMembersInjector implements MembersInjector<SchoolSearchFragment>{

    private final Provider<SchoolSearchPresenter> presenterProvider;

    public SchoolListFragmentMembersInjector(Provider<SchoolSearchPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SchoolSearchFragment> create(Provider<SchoolSearchPresenter> presenterProvider) {
        return new SchoolListFragmentMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SchoolSearchFragment instance) {
        injectPresenter(instance);
    }

    /**
     * A null fragment fails before the provider is asked; otherwise each call makes exactly one
     * get() on the provider.
     */
    public void injectPresenter(SchoolSearchFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.schoolListPresenter = presenterProvider.get();
        }
    }
}
