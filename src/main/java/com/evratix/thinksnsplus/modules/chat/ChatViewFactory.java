/*
 * Dagger factory that hands out the ChatContract.View supplied by ChatModule. get() and
 * provideView() fail with the given message if the module returns null, while provideViewStatic
 * calls the module without that check.
 */
package com.evratix.thinksnsplus.modules.chat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ChatViewFactory implements Factory<ChatContract.View> {
  private final ChatModule chatModule;

  public ChatViewFactory(ChatModule chatModule) {
        // Nothing is cached, so each get() asks the module again.
        assert chatModule != null;
        this.chatModule = chatModule;
    }

  @Override 
    public ChatContract.View get() {  
        return provideView();
    }

  public ChatContract.View provideView() {  
        return Preconditions.checkNotNull(chatModule.provideChatContractView(), "Cannot return null from a non-@Nullable @Provides method");
    }

  /**
	 * Creates a factory for {@link ChatContract.View}s from the given module.
	 */
  public static Factory<ChatContract.View> create(ChatModule chatModule) {  
        return new ChatViewFactory(chatModule);
    }

  /**
	 * Proxies {@link ChatModule#provideChatContractView()}.
	 */
  public static ChatContract.View provideViewStatic(ChatModule instance) {
        return instance.provideChatContractView();
    }
}
