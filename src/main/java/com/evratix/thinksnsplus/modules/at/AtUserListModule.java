/*
 * Dagger module that holds the view given at construction and provides it to the presenter's
 * constructor.
 */
package com.evratix.thinksnsplus.modules.at;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the list page as the presenter's view.
 */
@Module
public class AtUserListModule {

    private AtUserContract.View view;

    public AtUserListModule(AtUserContract.View view) {
        this.view = view;
    }

    /**
     * Returns the same object every time; nothing is copied.
     */
    @Provides
    public AtUserContract.View provideView() {
        return view;
    }
}
