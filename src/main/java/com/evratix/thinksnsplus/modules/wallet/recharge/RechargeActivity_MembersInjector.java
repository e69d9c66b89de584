/*
 * Hands the recharge activity its presenter by passing presenterProvider to BaseActivityInjector.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the recharge activity its presenter.
 */
public final class RechargeActivity_MembersInjector implements MembersInjector<RechargeActivity> {
    /**
     * Source of the presenter handed to the activity.
     */
    private final Provider<RechargePresenter> presenterProvider;

    private RechargeActivity_MembersInjector(Provider<RechargePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * The only way to build the injector, since the constructor is private.
     */
    public static MembersInjector<RechargeActivity> create(Provider<RechargePresenter> presenterProvider) {
        return new RechargeActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(RechargeActivity instance) {
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
