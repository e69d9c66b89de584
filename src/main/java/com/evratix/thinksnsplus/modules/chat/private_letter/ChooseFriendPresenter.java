/*
 * Reuses the conversation list's presenter logic for the letter's friend picker. Its only member
 * is the injectable constructor, which passes the conversation view to the superclass.
 */
package com.evratix.thinksnsplus.modules.chat.private_letter;

import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationContract;
import com.evratix.thinksnsplus.modules.home.message.messagelist.MessageConversationFragment;

import javax.inject.Inject;

/**
 * The presenter of the letter's friend picker: the conversation list's, over the private chats.
 */
public class ChooseFriendPresenter extends MessageConversationFragment {

    /**
     * Dagger calls this through ChooseFriendPresenter_Factory, which supplies the view from the
     * conversation module.
     */
    @Inject
    public ChooseFriendPresenter(MessageConversationContract.View rootView) {
        super(rootView);
    }
}
