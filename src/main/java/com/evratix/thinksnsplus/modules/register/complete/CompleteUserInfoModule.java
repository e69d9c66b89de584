/*
 * Holds the view given to its constructor and supplies it to the object graph as the
 * CompleteUserInfoContract.View the presenter is constructed with.
 */
package com.evratix.thinksnsplus.modules.register.complete;

import dagger.Module;
import dagger.Provides;

@Module
public class CompleteUserInfoModule {
    private CompleteUserInfoContract.View view;

    public CompleteUserInfoModule(CompleteUserInfoContract.View view) {
        this.view = view;
    }

    @Provides
    public CompleteUserInfoContract.View provideView() {
        return view;
    }
}
