/*
 * Keeps the view given at construction and returns that same instance from its provider, so the
 * presenter drives the fragment that the activity passed in.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelike;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the likes list's view to the graph.
 */
@Module
public class MessageLikeModule {
    private final MessageLikeContract.View mView;

    public MessageLikeModule(MessageLikeContract.View view) {
        mView = view;
    }

    @Provides
    MessageLikeContract.View provideMessageLikeContractView() {
        return mView;
    }
}
