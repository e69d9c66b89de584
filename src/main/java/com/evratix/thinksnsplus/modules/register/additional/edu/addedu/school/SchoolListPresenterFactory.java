/*
 * Creates a new SchoolSearchPresenter on every get(). It takes a view from viewProvider, passes it
 * to the constructor, runs the members injector on the new object and returns it. Nothing is
 * cached here; the single-instance behaviour in SchoolListPresenterComponentImpl comes from
 * wrapping this factory in DoubleCheck.
 */
package com.evratix.thinksnsplus.modules.register.additional.edu.addedu.school;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SchoolListPresenterFactory implements Factory<SchoolSearchPresenter> {

    private final MembersInjector<SchoolSearchPresenter> membersInjector;

    private final Provider<SchoolListContract.View> viewProvider;

    @Override
    public SchoolSearchPresenter get() {
        return providePresenter();
    }

    public SchoolListPresenterFactory(MembersInjector<SchoolSearchPresenter> membersInjector, Provider<SchoolListContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    /**
     * The view is fetched first because the constructor needs it, and member injection happens
     * only after the constructor returns, so injected fields are not yet set while the constructor
     * runs.
     */
    public SchoolSearchPresenter providePresenter() {
        return MembersInjectors.injectMembers(membersInjector, new SchoolSearchPresenter(viewProvider.get()));
    }

    public static Factory<SchoolSearchPresenter> create(MembersInjector<SchoolSearchPresenter> membersInjector, Provider<SchoolListContract.View> viewProvider) {
        return new SchoolListPresenterFactory(membersInjector, viewProvider);
    }
}
