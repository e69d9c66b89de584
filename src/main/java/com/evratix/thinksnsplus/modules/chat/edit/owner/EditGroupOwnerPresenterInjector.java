/*
 * Member injector for EditGroupOwnerActivity: after rejecting a null target, it leaves the work to
 * BaseActivityInjector.injectPresenter and passes it the provider from which the presenter is
 * obtained.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into EditGroupOwnerActivity.
 */
public final class EditGroupOwnerPresenterInjector implements MembersInjector<EditGroupOwnerActivity> {
    private final Provider<EditGroupOwnerPresenter> presenterProvider;

    public EditGroupOwnerPresenterInjector(Provider<EditGroupOwnerPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<EditGroupOwnerActivity> create(Provider<EditGroupOwnerPresenter> presenterProvider) {
        return new EditGroupOwnerPresenterInjector(presenterProvider);
    }

    @Override
    public void injectMembers(EditGroupOwnerActivity instance) {
        // A null target fails fast with a descriptive NullPointerException instead of failing
        // inside the delegate.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
