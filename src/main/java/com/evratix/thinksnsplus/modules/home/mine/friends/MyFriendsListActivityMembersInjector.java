/*
 * Gives MyFriendsListActivity its presenter. create wraps a presenter provider. injectMembers
 * rejects a null activity, then passes the activity and the provider to
 * BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into MyFriendsListActivity.
 */
public final class MyFriendsListActivityMembersInjector implements MembersInjector<MyFriendsListActivity> {
    private final Provider<MyFriendsListPresenter> presenterProvider;

    public MyFriendsListActivityMembersInjector(Provider<MyFriendsListPresenter> presenterProvider) {
        // This runs only with assertions enabled; otherwise a null provider is stored as it is.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<MyFriendsListActivity> create(Provider<MyFriendsListPresenter> presenterProvider) {
        return new MyFriendsListActivityMembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(MyFriendsListActivity instance) {
        // A null activity fails at once with its own message, before the injector touches it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
