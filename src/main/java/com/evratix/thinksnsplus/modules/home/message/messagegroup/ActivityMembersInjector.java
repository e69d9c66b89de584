/*
 * Gives a MessageGroupActivity its presenter by passing the presenter provider to
 * BaseActivityInjector.injectPresenter. A null activity is rejected with NullPointerException
 * first.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into MessageGroupActivity.
 */
public final class ActivityMembersInjector implements MembersInjector<MessageGroupActivity> {
    private final Provider<MessageGroupPresenter> presenterProvider;

    public ActivityMembersInjector(Provider<MessageGroupPresenter> presenterProvider) {
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MessageGroupActivity> create(Provider<MessageGroupPresenter> presenterProvider) {
        return new ActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MessageGroupActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider itself is passed, not a presenter, so when get() is called on it is left to
        // injectPresenter.
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
