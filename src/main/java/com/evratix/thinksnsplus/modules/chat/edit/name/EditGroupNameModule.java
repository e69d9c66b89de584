/*
 * Holds the view given at construction and returns that same instance whenever Dagger needs an
 * EditGroupNameContract.View.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the group-name screen's view to its presenter.
 */
@Module
public class EditGroupNameModule {
    private final EditGroupNameContract.View mView;

    public EditGroupNameModule(EditGroupNameContract.View view) {
        mView = view;
    }

    @Provides
    EditGroupNameContract.View provideEditGroupNameView() {
        return mView;
    }
}
