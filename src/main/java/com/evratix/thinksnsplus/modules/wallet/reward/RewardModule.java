/*
 * Supplies the reward view to Dagger: provideRewardContractView returns the instance given to the
 * constructor.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import dagger.Module;
import dagger.Provides;

@Module
public class RewardModule {
    private final RewardContract.View view;

    public RewardModule(RewardContract.View view) {
        this.view = view;
    }

    @Provides
    RewardContract.View provideRewardContractView() {
        return view;
    }
}
