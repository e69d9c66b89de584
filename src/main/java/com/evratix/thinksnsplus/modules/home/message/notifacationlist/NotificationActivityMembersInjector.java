/*
 * Dagger members injector for NotificationActivity. The provider it keeps makes
 * NotificationFragment, the list's presenter, and injectMembers passes that provider to
 * BaseActivityInjector.injectPresenter for the activity.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Gives NotificationActivity its presenter.
 */
public final class NotificationActivityMembersInjector implements MembersInjector<NotificationActivity> {
    private final Provider<NotificationFragment> presenterProvider;

    public NotificationActivityMembersInjector(Provider<NotificationFragment> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<NotificationActivity> create(Provider<NotificationFragment> presenterProvider) {
        return new NotificationActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(NotificationActivity instance) {
        // A null activity fails with a NullPointerException before the provider is used.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
