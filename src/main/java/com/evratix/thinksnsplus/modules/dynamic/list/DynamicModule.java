/*
 * Dagger module that supplies the View it was constructed with wherever DynamicContract.View is
 * needed.
 */
package com.evratix.thinksnsplus.modules.dynamic.list;

import dagger.Module;
import dagger.Provides;

@Module
public class DynamicModule {
    private final DynamicContract.View view;

    public DynamicModule(DynamicContract.View view) {
        this.view = view;
    }

    @Provides
    DynamicContract.View provideView(){
        return view;
    }
}
