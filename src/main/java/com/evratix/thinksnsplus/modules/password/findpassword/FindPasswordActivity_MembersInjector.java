/*
 * Injects by delegating to BaseActivityInjector with the presenter provider. The activity gets
 * whatever presenter the provider yields at the moment of injection.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the screen its presenter.
 */
public final class FindPasswordActivity_MembersInjector implements MembersInjector<FindPasswordActivity> {
    private final Provider<FindPasswordPresenter> presenterProvider;

    public FindPasswordActivity_MembersInjector(Provider<FindPasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Does the same as the constructor and returns the result as the MembersInjector interface.
     */
    public static MembersInjector<FindPasswordActivity> create(Provider<FindPasswordPresenter> presenterProvider) {
        return new FindPasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(FindPasswordActivity instance) {
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
