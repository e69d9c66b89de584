/*
 * Holds the view given to its constructor and returns that same instance from every provideView
 * call; GroupListViewFactory reads it from here.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given at construction to the presenter graph.
 */
@Module
public class GroupListModule {
    private final GroupListContract.View view;

    public GroupListModule(GroupListContract.View view) {
        this.view = view;
    }

    @Provides
    public GroupListContract.View provideView() {
        return view;
    }
}
