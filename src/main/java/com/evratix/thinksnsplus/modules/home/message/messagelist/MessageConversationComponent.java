/*
 * Builds the conversation presenter from MessageConversationModule and AppComponent. It has two
 * inject methods: one takes any object, and the other takes ChooseFriendActivity.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.modules.chat.private_letter.ChooseFriendActivity;

import dagger.Component;

/**
 * Injects the conversation list, and the friend picker that a letter is sent from.
 */
@FragmentScoped
@Component(modules = MessageConversationModule.class, dependencies = AppComponent.class)
public interface MessageConversationComponent {

    /**
     * @param instance the ChatListFragment to inject
     */
    void inject(Object instance);

    void inject(ChooseFriendActivity chooseFriendActivity);
}
