/*
 * Dagger factory over NotificationModule. Each get() asks the module again for its view, and
 * create is a static shorthand for the constructor.
 */
package com.evratix.thinksnsplus.modules.home.message.notifacationlist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The view that the module provides, on every get.
 */
public final class NotificationModuleViewFactory implements Factory<NotificationContract.View> {
    private final NotificationModule module;

    public NotificationModuleViewFactory(NotificationModule module) {
        this.module = module;
    }

    @Override
    public NotificationContract.View get() {
        // A null view throws a NullPointerException with this message here.
        return Preconditions.checkNotNull(module.provideNotificationContractView(),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static Factory<NotificationContract.View> create(NotificationModule module) {
        return new NotificationModuleViewFactory(module);
    }
}
