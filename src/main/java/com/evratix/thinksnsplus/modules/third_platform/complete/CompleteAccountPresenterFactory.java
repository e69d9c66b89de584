/*
 * Produces the presenter factory as a lambda: each get() asks the view provider, constructs a new
 * presenter with that view, and then lets the injector fill its fields.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * A new presenter over the view, with its members injected.
 */
final class CompleteAccountPresenterFactory {

    private CompleteAccountPresenterFactory() {
    }

    static Factory<CompleteAccountPresenter> create(MembersInjector<CompleteAccountPresenter> injector,
                                                    Provider<CompleteAccountContract.View> view) {
        // The fields the injector sets are still null inside the constructor.
        return () -> MembersInjectors.injectMembers(injector, new CompleteAccountPresenter(view.get()));
    }
}
