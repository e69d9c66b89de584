/*
 * Supplies the picker's view to the graph: the object passed at construction is the one
 * provideView returns each time.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import dagger.Module;
import dagger.Provides;

@Module
public class SelectDynamicTypeModule {
    private SelectDynamicTypeContract.View view;

    public SelectDynamicTypeModule(SelectDynamicTypeContract.View view) {
        this.view = view;
    }

    @Provides
    public SelectDynamicTypeContract.View provideView(){
        return view;
    }
}
