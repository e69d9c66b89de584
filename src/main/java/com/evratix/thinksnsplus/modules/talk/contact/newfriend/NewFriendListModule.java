/*
 * Dagger module that holds the View passed to its constructor and returns that same object from
 * provideView.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import dagger.Module;
import dagger.Provides;

@Module
public class NewFriendListModule {
    private NewFriendListContract.View view;

    public NewFriendListModule(NewFriendListContract.View view) {
        this.view = view;
    }

    @Provides
    public NewFriendListContract.View provideView() {
        return view;
    }
}
