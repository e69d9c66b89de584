/*
 * Dagger module that holds the head portrait screen's view, given at construction, and provides
 * that same instance wherever the view contract is injected.
 */
package com.evratix.thinksnsplus.modules.personal_center.portrait;

import dagger.Module;
import dagger.Provides;

@Module
public class HeadPortraitViewModule {

    private final HeadPortraitViewContract.View view;

    public HeadPortraitViewModule(HeadPortraitViewContract.View view) {
        this.view = view;
    }

    @Provides
    HeadPortraitViewContract.View provideView() {
        return view;
    }
}
