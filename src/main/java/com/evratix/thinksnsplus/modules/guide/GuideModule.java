/*
 * Passes the view given at construction into the graph, so the presenter receives exactly that
 * instance.
 */
package com.evratix.thinksnsplus.modules.guide;

import dagger.Module;
import dagger.Provides;

@Module
public class GuideModule {
    private final GuideContract.View view;

    public GuideModule(GuideContract.View view) {
        this.view = view;
    }

    @Provides
    GuideContract.View provideView() {
        return this.view;
    }

}
