package com.hyphenate.chat;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for the Hyphenate chat SDK's chat manager (the SDK can't be had here): no one ever
 * logs in, so there are no conversations.
 */
public class EMChatManager {

    EMChatManager() {
    }

    /**
     * The conversations of the logged-in user, by conversation id.
     */
    public Map<String, EMConversation> getAllConversations() {
        return Collections.emptyMap();
    }
}
