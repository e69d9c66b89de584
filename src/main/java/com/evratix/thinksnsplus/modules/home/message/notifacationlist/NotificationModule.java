/*
 * Dagger module that keeps the notification list's view from its constructor and returns that same
 * instance whenever the contract's view is asked for.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the notifications list's view to the graph.
 */
@Module
public class NotificationModule {
    private final NotificationContract.View mView;

    public NotificationModule(NotificationContract.View view) {
        mView = view;
    }

    @Provides
    NotificationContract.View provideNotificationContractView() {
        return mView;
    }
}
