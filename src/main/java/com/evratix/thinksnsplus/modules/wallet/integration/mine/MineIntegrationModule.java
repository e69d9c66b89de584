/*
 * Carries the integration page's view into the graph, so its presenter is bound to it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import dagger.Module;
import dagger.Provides;

@Module
public class MineIntegrationModule {
    private final MineIntegrationContract.View view;

    public MineIntegrationModule(MineIntegrationContract.View view) {
        this.view = view;
    }

    @Provides
    MineIntegrationContract.View provideView() {
        return view;
    }
}
