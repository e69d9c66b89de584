/*
 * Dagger module that supplies the fragment, passed to its constructor, as the screen's View.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import dagger.Module;
import dagger.Provides;

@Module
public class InvitedUsersModule {

    InvitedUsersContract.View view;

    public InvitedUsersModule(InvitedUsersContract.View view) {
        this.view = view;
    }

    @Provides
    InvitedUsersContract.View provideView() {
        return view;
    }
}
