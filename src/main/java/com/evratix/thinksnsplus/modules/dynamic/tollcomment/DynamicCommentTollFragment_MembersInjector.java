/*
 * Implements MembersInjector for DynamicCommentTollActivity. injectMembers checks the instance and
 * then hands it and the presenter provider to BaseActivityInjector.injectPresenter, which sets the
 * presenter on the activity.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Hands the comment toll screen its presenter; DaggerDynamicCommentTollComponent injects the
 * activity with it.
 */
public final class DynamicCommentTollFragment_MembersInjector implements MembersInjector<DynamicCommentTollActivity> {
    private final Provider<DynamicCommentTollPresenter> presenterProvider;

    public DynamicCommentTollFragment_MembersInjector(Provider<DynamicCommentTollPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<DynamicCommentTollActivity> create(Provider<DynamicCommentTollPresenter> presenterProvider) {
        return new DynamicCommentTollFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(DynamicCommentTollActivity instance) {
        // A null activity fails at once with a clear message, before the helper is reached.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
