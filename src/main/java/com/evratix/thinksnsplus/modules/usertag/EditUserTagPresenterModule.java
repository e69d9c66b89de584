/*
 * Holds the tag page's view, given at construction, and provides that same instance whenever the
 * graph needs an EditUserTagContract.View.
 */
package com.evratix.thinksnsplus.modules.usertag;

import dagger.Module;
import dagger.Provides;

@Module
public class EditUserTagPresenterModule {

    private final EditUserTagContract.View view;

    public EditUserTagPresenterModule(EditUserTagContract.View view) {
        this.view = view;
    }

    @Provides
    EditUserTagContract.View provideView() {
        return view;
    }
}
