/*
 * Dagger module that keeps the additional-info view passed to its constructor and provides that
 * same instance as AdditionalInfoContract.View.
 */
package com.evratix.thinksnsplus.modules.register.additional;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the additional-info view to the presenter.
 */
@Module
public class AdditionalInfoModule {
    private final AdditionalInfoContract.View view;

    public AdditionalInfoModule(AdditionalInfoContract.View view) {
        this.view = view;
    }

    @Provides
    public AdditionalInfoContract.View provideView() {
        return view;
    }
}
