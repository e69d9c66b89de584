/*
 * Builds a LocationPresenter for the dependency graph: each get() constructs a fresh presenter
 * with the view taken from viewProvider, then hands it to membersInjector so field injection runs
 * after construction. The static create method is the entry point the component uses; the
 * constructor only stores the two collaborators.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationPresenter_Factory implements Factory<LocationPresenter> {
    private final MembersInjector<LocationPresenter> membersInjector;

    private final Provider<LocationContract.View> viewProvider;

    public LocationPresenter_Factory(MembersInjector<LocationPresenter> membersInjector, Provider<LocationContract.View> viewProvider) {
        assert membersInjector != null;
        this.membersInjector = membersInjector;
        assert viewProvider != null;
        this.viewProvider = viewProvider;
    }

    @Override
    public LocationPresenter get() {
        // The presenter exists before its members are injected, so fields set by injection are not
        // yet available inside its constructor.
        return MembersInjectors.injectMembers(membersInjector, new LocationPresenter(viewProvider.get()));
    }

    public static Factory<LocationPresenter> create(MembersInjector<LocationPresenter> membersInjector, Provider<LocationContract.View> viewProvider) {
        return new LocationPresenter_Factory(membersInjector, viewProvider);
    }
}
