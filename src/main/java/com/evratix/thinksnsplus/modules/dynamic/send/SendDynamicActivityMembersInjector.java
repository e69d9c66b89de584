/*
 * Injects the presenter into a SendDynamicActivity by handing the stored provider to
 * BaseActivityInjector. A null activity fails fast with a NullPointerException before reaching
 * that helper. create only forwards to the constructor.
 */
package com.evratix.thinksnsplus.modules.dynamic.send;

import com.evratix.common.base.BaseActivityInjector;

import javax.inject.Provider;

import dagger.MembersInjector;

/**
 * Hands a SendDynamicActivity its presenter from the given provider.
 */
public final class SendDynamicActivityMembersInjector implements MembersInjector<SendDynamicActivity> {
    private final Provider<SendDynamicPresenter> mPresenterProvider;

    public SendDynamicActivityMembersInjector(Provider<SendDynamicPresenter> mPresenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert mPresenterProvider != null;
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<SendDynamicActivity> create(Provider<SendDynamicPresenter> mPresenterProvider) {
        return new SendDynamicActivityMembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(SendDynamicActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, mPresenterProvider);
    }
}
