/*
 * Dagger module that keeps the view given to its constructor and provides it, so the presenter
 * gets the fragment as its view.
 */
package com.evratix.thinksnsplus.modules.chat.location;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the place picker's view to its presenter.
 */
@Module
public class LocationModule {
    private final LocationContract.View mView;

    public LocationModule(LocationContract.View view) {
        mView = view;
    }

    @Provides
    LocationContract.View provideView() {
        return mView;
    }
}
