/*
 * Hands the bought-knowledge view to Dagger: the module keeps the view given at construction and
 * provides that same instance.
 */
package com.evratix.thinksnsplus.modules.kownledge.list.buyed;

import dagger.Module;
import dagger.Provides;

@Module
public class KownledgeBuyedModule {
    private final KownledgeBuyedContract.View view;

    public KownledgeBuyedModule(KownledgeBuyedContract.View view) {
        this.view = view;
    }

    @Provides
    public KownledgeBuyedContract.View provideView() {
        return view;
    }
}
