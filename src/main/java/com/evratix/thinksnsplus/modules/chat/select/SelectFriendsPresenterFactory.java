/*
 * Builds a new friend-picker presenter on every get: one around the view from the view provider.
 * It then runs the members injector on it, so its application, base repository and own repository
 * fields are set before it is returned.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectFriendsPresenterFactory implements Factory<SelectFriendsPresenter> {
    private final MembersInjector<SelectFriendsPresenter> membersInjector;

    private final Provider<SelectFriendsContract.View> viewProvider;

    public SelectFriendsPresenterFactory(MembersInjector<SelectFriendsPresenter> membersInjector,
                                         Provider<SelectFriendsContract.View> viewProvider) {
        // Checked only when the JVM runs with assertions enabled; otherwise a null passes.
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public SelectFriendsPresenter get() {
        return MembersInjectors.injectMembers(membersInjector, new SelectFriendsPresenter(viewProvider.get()));
    }

    public static Factory<SelectFriendsPresenter> create(MembersInjector<SelectFriendsPresenter> membersInjector,
                                                         Provider<SelectFriendsContract.View> viewProvider) {
        return new SelectFriendsPresenterFactory(membersInjector, viewProvider);
    }
}
