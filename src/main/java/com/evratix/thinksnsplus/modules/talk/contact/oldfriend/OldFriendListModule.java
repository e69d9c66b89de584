/*
 * Dagger module that holds the list view given to its constructor and hands that same instance to
 * every consumer that asks for the view.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import dagger.Module;
import dagger.Provides;

@Module
public class OldFriendListModule {
    private OldFriendListContract.View view;

    public OldFriendListModule(OldFriendListContract.View view) {
        this.view = view;
    }

    @Provides
    public OldFriendListContract.View  provideView() {
        return view;
    }
}
