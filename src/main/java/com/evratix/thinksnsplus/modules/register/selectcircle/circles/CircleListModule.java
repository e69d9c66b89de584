/*
 * Dagger module that holds the circle list view passed at construction and provides that same
 * instance as CircleListContract.View.
 */
package com.evratix.thinksnsplus.modules.register.selectcircle.circles;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the list's view into its component.
 */
@Module
public class CircleListModule {

    private final CircleListContract.View mView;

    public CircleListModule(CircleListContract.View view) {
        mView = view;
    }

    @Provides
    CircleListContract.View provideCircleListContractView() {
        return mView;
    }
}
