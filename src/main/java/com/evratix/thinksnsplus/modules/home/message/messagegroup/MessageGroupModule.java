/*
 * Holds the view passed in at construction and provides that same instance whenever the graph asks
 * for the group list's view.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the group list's view to its presenter.
 */
@Module
public class MessageGroupModule {
    private final MessageGroupContract.View mView;

    public MessageGroupModule(MessageGroupContract.View view) {
        mView = view;
    }

    @Provides
    MessageGroupContract.View provideView() {
        return mView;
    }
}
