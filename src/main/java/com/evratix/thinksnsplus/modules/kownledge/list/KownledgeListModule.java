/*
 * Hands the knowledge list's view to Dagger: the module keeps the view given at construction and
 * provides that same instance on every request.
 */
package com.evratix.thinksnsplus.modules.kownledge.list;

import dagger.Module;
import dagger.Provides;

@Module
public class KownledgeListModule {
    private final KownledgeListContract.View view;

    public KownledgeListModule(KownledgeListContract.View view) {
        this.view = view;
    }

    @Provides
    public KownledgeListContract.View provideView() {
        return view;
    }
}
