/*
 * Gives a BindOldAccountActivity its presenter through the shared BaseActivityInjector helper,
 * asking the provider given at construction on every call.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the screen its presenter.
 */
public final class ActivityMembersInjector implements MembersInjector<BindOldAccountActivity> {
    private final Provider<BindOldAccountPresenter> presenterProvider;

    public ActivityMembersInjector(Provider<BindOldAccountPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BindOldAccountActivity> create(Provider<BindOldAccountPresenter> presenterProvider) {
        return new ActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BindOldAccountActivity instance) {
        // No null check is made here; what happens with a null activity is up to
        // BaseActivityInjector.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
