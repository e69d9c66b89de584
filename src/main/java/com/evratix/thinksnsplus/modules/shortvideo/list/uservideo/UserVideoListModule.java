/*
 * Holds the view given at construction and hands it to dependency injection as the list contract's
 * view.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import dagger.Module;
import dagger.Provides;

@Module
public class UserVideoListModule {

    UserVideoListContract.View view;

    public UserVideoListModule(UserVideoListContract.View view) {
        this.view = view;
    }

    /**
     * Returns the stored view unchanged; a null view is rejected later by the factory, not here.
     */
    @Provides
    UserVideoListContract.View provideView() {
        return this.view;
    }

}
