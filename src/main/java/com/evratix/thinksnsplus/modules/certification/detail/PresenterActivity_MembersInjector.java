/*
 * Injects the certification detail activity's only member, its presenter, by passing the provider
 * to BaseActivityInjector when injectMembers runs.
 */
package com.evratix.thinksnsplus.modules.certification.detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the certification detail's activity its presenter.
 */
public final class PresenterActivity_MembersInjector implements MembersInjector<CertificationDetailActivity> {
    private final Provider<CertificationDetailPresenter> presenterProvider;

    public PresenterActivity_MembersInjector(Provider<CertificationDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<CertificationDetailActivity> create(Provider<CertificationDetailPresenter> presenterProvider) {
        return new PresenterActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(CertificationDetailActivity instance) {
        // The provider is resolved only at this point, so the activity gets whatever instance the
        // provider returns at injection time.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
