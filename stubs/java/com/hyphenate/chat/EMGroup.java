package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's group (the SDK can't be had here): a chat group's id,
 * name, description and whether its messages are blocked.
 */
public class EMGroup {

    private final String groupId;
    private final String groupName;
    private final String description;
    private final boolean msgBlocked;

    EMGroup(String groupId, String groupName, String description, boolean msgBlocked) {
        this.groupId = groupId;
        this.groupName = groupName;
        this.description = description;
        this.msgBlocked = msgBlocked;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isMsgBlocked() {
        return msgBlocked;
    }
}
