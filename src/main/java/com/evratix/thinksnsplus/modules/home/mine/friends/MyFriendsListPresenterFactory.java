/*
 * Creates a new friends presenter on each get. It takes the view from the view provider and passes
 * it to the @Inject constructor. It then runs the members injector, so fields such as the
 * repository helper are filled before the presenter is returned. create mirrors the constructor.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a presenter with the view, then injects its members.
 */
public final class MyFriendsListPresenterFactory implements Factory<MyFriendsListPresenter> {
    private final MembersInjector<MyFriendsListPresenter> membersInjector;

    private final Provider<MyFriendsListContract.View> viewProvider;

    public MyFriendsListPresenterFactory(MembersInjector<MyFriendsListPresenter> membersInjector,
                                         Provider<MyFriendsListContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public MyFriendsListPresenter get() {
        // The constructor runs first and injection second, so injected fields are still null
        // inside the constructor.
        return MembersInjectors.injectMembers(membersInjector, new MyFriendsListPresenter(viewProvider.get()));
    }

    public static Factory<MyFriendsListPresenter> create(MembersInjector<MyFriendsListPresenter> membersInjector,
                                                         Provider<MyFriendsListContract.View> viewProvider) {
        return new MyFriendsListPresenterFactory(membersInjector, viewProvider);
    }
}
