/*
 * Holds the view given to its constructor and returns that same instance from every provideView
 * call; MemberListViewFactory reads it from here.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import dagger.Module;
import dagger.Provides;

/**
 * Supplies the view given at construction to the presenter graph.
 */
@Module
public class MemberListModule {
    private final MemberListContract.View view;

    public MemberListModule(MemberListContract.View view) {
        this.view = view;
    }

    @Provides
    public MemberListContract.View provideView() {
        return view;
    }
}
