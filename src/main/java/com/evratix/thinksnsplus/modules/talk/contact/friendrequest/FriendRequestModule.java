/*
 * Holds the view given at construction and hands that same instance to Dagger whenever
 * FriendRequestContract.View is requested.
 */
package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import dagger.Module;
import dagger.Provides;

@Module
public class FriendRequestModule {
    private FriendRequestContract.View view;

    public FriendRequestModule(FriendRequestContract.View view){
        this.view = view;
    }

    @Provides
    public FriendRequestContract.View provideView(){
        return view;
    }
}
