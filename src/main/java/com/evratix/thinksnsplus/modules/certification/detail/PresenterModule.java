/*
 * Factory for the certification detail presenter. get() asks the view provider for a view,
 * constructs CertificationDetailPresenter with it, and passes the result through the members
 * injector, which fills in the application and repository fields.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * The factory of the certification detail's presenter: built with its view, then its members
 * injected.
 */
public final class PresenterModule implements Factory<CertificationDetailPresenter> {
    private final MembersInjector<CertificationDetailPresenter> membersInjector;
    private final Provider<CertificationDetailContract.View> viewProvider;

    public PresenterModule(MembersInjector<CertificationDetailPresenter> membersInjector,
                           Provider<CertificationDetailContract.View> viewProvider) {
        // Unlike AtUserListPresenterFactory, this constructor has no null asserts; a null provider
        // fails only when get() calls it.
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public CertificationDetailPresenter get() {
        // Constructor injection comes before field injection on every call: the presenter has its
        // view before mUserInfoRepository is set. No instance is kept between calls.
        return MembersInjectors.injectMembers(membersInjector, new CertificationDetailPresenter(viewProvider.get()));
    }

    public static Factory<CertificationDetailPresenter> create(MembersInjector<CertificationDetailPresenter> membersInjector,
                                                               Provider<CertificationDetailContract.View> viewProvider) {
        return new PresenterModule(membersInjector, viewProvider);
    }
}
