/*
 * Holds the contract view given at construction and provides it to the graph unchanged.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import dagger.Module;
import dagger.Provides;

@Module
public class NeedApplyDetailModule {
    private NeedApplyDetailContract.View view;

    public NeedApplyDetailModule(NeedApplyDetailContract.View view) {
        // No null check is made here; a null view fails later, in
        // NeedApplyDetailModuleProvideViewFactory.
        this.view = view;
    }
    @Provides
    public NeedApplyDetailContract.View provideView(){
        return view;
    }
}
