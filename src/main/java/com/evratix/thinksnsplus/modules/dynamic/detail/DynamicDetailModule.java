/*
 * Holds the view given at construction and hands it to the graph through provideView. A null view
 * is accepted here, but the module's factory rejects it on get.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicDetailModule {

    private DynamicDetailContract.View view;

    public DynamicDetailModule(DynamicDetailContract.View view) {
        this.view = view;
    }

    @Provides
    public DynamicDetailContract.View provideView() {
        return view;
    }
}
