package com.evratix.baseproject.em.manager.eventbus;

import com.hyphenate.chat.EMMessage;

/**
 * Posted when a chat message (e.g. a command) has come in.
 */
public class TSEMessageEvent {

    private final EMMessage message;

    public TSEMessageEvent(EMMessage message) {
        this.message = message;
    }

    public EMMessage getMessage() {
        return message;
    }
}
