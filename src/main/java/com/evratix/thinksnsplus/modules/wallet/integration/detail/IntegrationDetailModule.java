/*
 * Carries the record list's view into the graph, so the presenter built there is bound to it.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import dagger.Module;
import dagger.Provides;

@Module
public class IntegrationDetailModule {
    private final IntegrationDetailContract.View view;

    public IntegrationDetailModule(IntegrationDetailContract.View view) {
        this.view = view;
    }

    @Provides
    IntegrationDetailContract.View provideView() {
        return view;
    }
}
