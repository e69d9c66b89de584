/*
 * Dagger module that holds the view given at construction and returns that same instance each time
 * the graph asks for it.
 */
package com.evratix.thinksnsplus.modules.home.mine;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the mine fragment, as the contract's view, to the graph.
 */
@Module
public class MineModule {
    private final MineContract.View view;

    public MineModule(MineContract.View view) {
        this.view = view;
    }

    @Provides
    MineContract.View provideMineContractView() {
        return view;
    }
}
