/*
 * Keeps the view instance given when the module is built and returns that same instance whenever
 * the home graph needs a HomeContract.View.
 */
package com.evratix.thinksnsplus.modules.home;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the home fragment, as the contract's view, to the graph.
 */
@Module
public class HomeModule {
    private final HomeContract.View view;

    public HomeModule(HomeContract.View view) {
        this.view = view;
    }

    @Provides
    HomeContract.View provideHomeContractView() {
        return view;
    }
}
