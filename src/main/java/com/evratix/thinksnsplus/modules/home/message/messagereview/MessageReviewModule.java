/*
 * Dagger module that keeps the view given at construction and returns that same instance for every
 * request of the received-comments contract view.
 */
package com.evratix.thinksnsplus.modules.home.message.messagereview;

import dagger.Module;
import dagger.Provides;

/**
 * Hands the comments list's view to the graph.
 */
@Module
public class MessageReviewModule {
    private final MessageReviewContract.View mView;

    public MessageReviewModule(MessageReviewContract.View view) {
        mView = view;
    }

    @Provides
    MessageReviewContract.View provideMessageReviewContractView() {
        return mView;
    }
}
