/*
 * Supplies the graph with the view passed to the constructor. Every request returns that same
 * reference, and no null check happens here.
 */
package com.evratix.thinksnsplus.modules.edit_userinfo;

import dagger.Module;
import dagger.Provides;

@Module
public class UserInfoModule {
    private UserInfoContract.View view;

    public UserInfoModule(UserInfoContract.View view) {
        this.view = view;
    }

    @Provides
    UserInfoContract.View provideUserInfoView() {
        return view;
    }
}
