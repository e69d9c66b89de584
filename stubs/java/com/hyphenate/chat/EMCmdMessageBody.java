package com.hyphenate.chat;

/**
 * Stand-in for the Hyphenate chat SDK's command body (the SDK can't be had here): a message that
 * names an action instead of showing text.
 */
public class EMCmdMessageBody extends EMMessageBody {

    private final String action;

    public EMCmdMessageBody(String action) {
        this.action = action;
    }

    public String action() {
        return action;
    }
}
