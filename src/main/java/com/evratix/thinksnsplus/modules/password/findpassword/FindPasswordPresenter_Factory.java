/*
 * Dagger factory for FindPasswordPresenter that pairs the view provider with a members injector.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds the presenter with the view, then fills its fields.
 */
public final class FindPasswordPresenter_Factory implements Factory<FindPasswordPresenter> {
    private final MembersInjector<FindPasswordPresenter> membersInjector;
    private final Provider<FindPasswordContract.View> viewProvider;

    public FindPasswordPresenter_Factory(MembersInjector<FindPasswordPresenter> membersInjector, Provider<FindPasswordContract.View> viewProvider) {
        this.membersInjector = membersInjector;
        this.viewProvider = viewProvider;
    }

    @Override
    public FindPasswordPresenter get() {
        // The view is fetched and the constructor runs first, and only then are the @Inject fields
        // such as mRepository filled. Each get() builds a new presenter, and the constructor must
        // not touch those fields because they are still unset while it runs.
        return MembersInjectors.injectMembers(membersInjector, new FindPasswordPresenter(viewProvider.get()));
    }

    public static Factory<FindPasswordPresenter> create(MembersInjector<FindPasswordPresenter> membersInjector, Provider<FindPasswordContract.View> viewProvider) {
        return new FindPasswordPresenter_Factory(membersInjector, viewProvider);
    }
}
