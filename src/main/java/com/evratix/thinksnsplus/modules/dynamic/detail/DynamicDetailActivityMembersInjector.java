/*
 * Fills the presenter of a DynamicDetailActivity from a provider that is fixed when the injector
 * is built. DynamicDetailComponent creates one of these in initialize and routes every inject call
 * through injectMembers.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DynamicDetailActivityMembersInjector implements MembersInjector<DynamicDetailActivity> {
    private final Provider<DynamicDetailPresenter> presenterProvider;

    public DynamicDetailActivityMembersInjector(Provider<DynamicDetailPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DynamicDetailActivity> create(Provider<DynamicDetailPresenter> presenterProvider) {
        return new DynamicDetailActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DynamicDetailActivity instance) {
        // A null activity fails at once with NullPointerException and never reaches
        // BaseActivityInjector.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // The provider that DynamicDetailComponent passes here is wrapped in DoubleCheck, so
            // activities injected by one component share a presenter.
            BaseActivityInjector.injectPresenter(instance, presenterProvider);
        }
    }
}
