/*
 * Dagger module whose single provider returns the view given to its constructor, so the component
 * can inject it wherever the contract's View is needed.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import dagger.Module;
import dagger.Provides;

/**
 * The name the activity and the generated component use for {@link CircleDetailModuleV2}: hands
 * the detail fragment to the presenter as its view.
 */
@Module
public class CircleDetailModule {
    private final CircleDetailContractV2.View mView;

    public CircleDetailModule(CircleDetailContractV2.View view) {
        mView = view;
    }

    @Provides
    CircleDetailContractV2.View provideCircleDetailContractV2View() {
        return mView;
    }
}
