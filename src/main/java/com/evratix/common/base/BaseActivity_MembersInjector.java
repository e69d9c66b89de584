/*
 * Writes a presenter taken from a Provider into a BaseActivity's field. injectMPresenter and
 * inject only forward to injectPresenter, so all three perform the same single assignment.
 */
package com.evratix.common.base;

import com.evratix.common.mvp.i.IBasePresenter;

import javax.inject.Provider;

/**
 * Sets a BaseActivity's presenter. The generated injectors call it by several names.
 */
public class BaseActivity_MembersInjector {

    protected BaseActivity_MembersInjector() {
    }

    @SuppressWarnings("unchecked")
    public static <P extends IBasePresenter> void injectPresenter(BaseActivity<P> instance, Provider<? extends P> presenterProvider) {
        // Calls get() once per injection, so each call stores whatever instance the provider hands
        // out at that moment.
        instance.mPresenter = presenterProvider.get();
    }

    public static <P extends IBasePresenter> void injectMPresenter(BaseActivity<P> instance, Provider<? extends P> presenterProvider) {
        injectPresenter(instance, presenterProvider);
    }

    public static <P extends IBasePresenter> void inject(BaseActivity<P> instance, Provider<? extends P> presenterProvider) {
        injectPresenter(instance, presenterProvider);
    }
}
