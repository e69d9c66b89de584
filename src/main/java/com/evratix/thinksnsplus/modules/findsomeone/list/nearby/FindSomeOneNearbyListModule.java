/*
 * Hands the nearby page, given at construction, to the injector as the view its presenter is built
 * with; provideView returns that same instance every time.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the nearby list's view to its presenter.
 */
@Module
public class FindSomeOneNearbyListModule {
    private final FindSomeOneNearbyListContract.View mView;

    public FindSomeOneNearbyListModule(FindSomeOneNearbyListContract.View view) {
        mView = view;
    }

    @Provides
    FindSomeOneNearbyListContract.View provideView() {
        return mView;
    }
}
