/*
 * Dagger module that holds a MineIntegrationContract.View given by the caller and supplies it to
 * the graph through provideView.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationContract;

import dagger.Module;
import dagger.Provides;

@Module
public class MineCoinsModule {
    MineIntegrationContract.View view;

    public MineCoinsModule(MineIntegrationContract.View view) {
        this.view = view;
    }
    /**
     * Returns the stored view unchecked; a null view fails only later, in the factory's get.
     */
    @Provides
    MineIntegrationContract.View provideView() {
        return view;
    }

}
