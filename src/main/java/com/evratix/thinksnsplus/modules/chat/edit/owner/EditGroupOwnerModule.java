/*
 * Dagger module that keeps the view handed to its constructor and provides it, so the presenter is
 * built with the fragment as its view.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the group-owner screen's view to its presenter.
 */
@Module
public class EditGroupOwnerModule {
    private final EditGroupOwnerContract.View mView;

    public EditGroupOwnerModule(EditGroupOwnerContract.View view) {
        mView = view;
    }

    @Provides
    EditGroupOwnerContract.View provideView() {
        return mView;
    }
}
