/*
 * Carries the complete-account view, the activity's container fragment, into the graph;
 * provideView returns the instance given at construction on every call.
 */
package com.evratix.thinksnsplus.modules.third_platform.complete;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the complete-account view to the presenter.
 */
@Module
public class CompleteAccountPresenterModule {
    private final CompleteAccountContract.View view;

    public CompleteAccountPresenterModule(CompleteAccountContract.View view) {
        this.view = view;
    }

    @Provides
    public CompleteAccountContract.View provideView() {
        return view;
    }
}
