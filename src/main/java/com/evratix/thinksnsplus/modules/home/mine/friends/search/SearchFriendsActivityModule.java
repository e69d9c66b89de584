/*
 * create builds one of these around a presenter provider. injectMembers rejects a null activity,
 * then passes the activity and the provider to BaseActivityInjector.injectPresenter.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import com.evratix.common.base.BaseActivityInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * The members injector of SearchFriendsActivity: gives it its presenter.
 */
public final class SearchFriendsActivityModule implements MembersInjector<SearchFriendsActivity> {
    private final Provider<SearchFriendsPresenter> presenterProvider;

    public SearchFriendsActivityModule(Provider<SearchFriendsPresenter> presenterProvider) {
        // This runs only with assertions enabled; otherwise a null provider can be stored.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SearchFriendsActivity> create(Provider<SearchFriendsPresenter> presenterProvider) {
        return new SearchFriendsActivityModule(presenterProvider);
    }

    @Override
    public void injectMembers(SearchFriendsActivity instance) {
        // Fails fast with a NullPointerException, before the injector touches the activity.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivityInjector.injectPresenter(instance, presenterProvider);
    }
}
