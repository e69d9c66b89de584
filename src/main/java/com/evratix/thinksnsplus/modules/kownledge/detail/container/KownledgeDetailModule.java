/*
 * Holds the detail view handed in at construction so that the dependency graph can pass it to the
 * presenter.
 */
package com.evratix.thinksnsplus.modules.kownledge.detail.container;

import dagger.Module;
import dagger.Provides;

@Module
public class KownledgeDetailModule {
    private final KownledgeDetailContanerContract.View view;

    public KownledgeDetailModule(KownledgeDetailContanerContract.View view) {
        this.view = view;
    }

    @Provides
    public KownledgeDetailContanerContract.View provideView() {
        return view;
    }
}
