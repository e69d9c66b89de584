/*
 * Supplies the view the recommendation component asks for, which is the object given to the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.search.defaultpage;

import dagger.Module;
import dagger.Provides;

@Module
public class RecommendListModule {
    /**
     * Set once in the constructor and returned unchanged by provideView.
     */
    private RecommendListContract.View view;

    public RecommendListModule(RecommendListContract.View view) {
        this.view = view;
    }

    @Provides
    public RecommendListContract.View provideView() {
        return view;
    }
}
