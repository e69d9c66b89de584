package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's conversation (the SDK can't be had here): the chat with
 * one user or group, by id and type.
 */
public class EMConversation {

    public enum EMConversationType {
        Chat, GroupChat, ChatRoom, DiscussionGroup, HelpDesk
    }

    private final String conversationId;
    private final EMConversationType type;

    EMConversation(String conversationId, EMConversationType type) {
        this.conversationId = conversationId;
        this.type = type;
    }

    public String conversationId() {
        return conversationId;
    }

    public EMConversationType getType() {
        return type;
    }
}
