/*
 * Gives IntegrationRechargeActivity its presenter by passing the provider to
 * BaseActivityInjector.injectPresenter. The constructor is private, so create is the only way to
 * obtain an instance, and BaseActivityInjector decides when the presenter is built.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the recharge activity its presenter.
 */
public final class ActivityInjectorFactory implements MembersInjector<IntegrationRechargeActivity> {
    private final Provider<IntegrationRechargePresenter> presenterProvider;

    private ActivityInjectorFactory(Provider<IntegrationRechargePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<IntegrationRechargeActivity> create(Provider<IntegrationRechargePresenter> presenterProvider) {
        return new ActivityInjectorFactory(presenterProvider);
    }

    @Override
    public void injectMembers(IntegrationRechargeActivity instance) {
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
