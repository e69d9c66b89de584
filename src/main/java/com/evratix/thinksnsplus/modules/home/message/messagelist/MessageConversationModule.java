/*
 * Dagger module that keeps the conversation list's view, passed in at construction, and returns
 * that same instance whenever the graph asks for the contract's view.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the conversation list's view to its presenter.
 */
@Module
public class MessageConversationModule {
    private final MessageConversationContract.View mView;

    public MessageConversationModule(MessageConversationContract.View view) {
        mView = view;
    }

    @Provides
    MessageConversationContract.View provideMessageConversationContractView() {
        return mView;
    }
}
