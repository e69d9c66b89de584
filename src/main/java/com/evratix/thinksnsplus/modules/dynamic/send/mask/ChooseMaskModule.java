/*
 * Keeps the view passed in at construction and exposes it to Dagger as the ChooseMaskContract.View
 * binding.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import dagger.Module;
import dagger.Provides;

@Module
public class ChooseMaskModule {

    private ChooseMaskContract.View view;

    public ChooseMaskModule(ChooseMaskContract.View view) {
        this.view = view;
    }

    @Provides
    public ChooseMaskContract.View provideView() {
        return view;
    }

}
