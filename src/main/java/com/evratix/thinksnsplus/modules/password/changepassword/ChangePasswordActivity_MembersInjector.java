/*
 * Injects by delegating to BaseActivityInjector with the presenter provider. The activity gets
 * whatever presenter the provider yields at the moment of injection.
 */
package com.evratix.thinksnsplus.modules.password.changepassword;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives the screen its presenter.
 */
public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
    private final Provider<ChangePasswordPresenter> presenterProvider;

    public ChangePasswordActivity_MembersInjector(Provider<ChangePasswordPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Does the same as the constructor and returns the result as the MembersInjector interface.
     */
    public static MembersInjector<ChangePasswordActivity> create(Provider<ChangePasswordPresenter> presenterProvider) {
        return new ChangePasswordActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(ChangePasswordActivity instance) {
        // Injection is done entirely by the shared helper.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
