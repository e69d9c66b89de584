/*
 * Holds the view passed in at construction and returns that same instance whenever Dagger needs a
 * ChatContract.View.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.Module;
import dagger.Provides;

/**
 * Carries the chat screen's view to its presenter.
 */
@Module
public class ChatModule {
    private final ChatContract.View mView;

    public ChatModule(ChatContract.View view) {
        mView = view;
    }

    @Provides
    ChatContract.View provideChatContractView() {
        return mView;
    }
}
