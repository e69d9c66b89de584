/*
 * Supplies the reward view to the Dagger graph and returns the instance given at construction on
 * every provideView call.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicRewardModule {
    private DynamicRewardContract.View view;

    public DynamicRewardModule(DynamicRewardContract.View view) {
        this.view = view;
    }

    @Provides
    public DynamicRewardContract.View provideView() {
        return view;
    }

}
