package com.evratix.baseproject.em.manager.eventbus;

/**
 * Posted when the chat connection changes.
 */
public class TSEMConnectionEvent {

    public static final int TYPE_CONNECTED = 2;
    public static final int TYPE_DISCONNECTED = 3;

    private final int type;

    public TSEMConnectionEvent(int type) {
        this.type = type;
    }

    /**
     * {@link #TYPE_CONNECTED} or {@link #TYPE_DISCONNECTED}.
     */
    public int getType() {
        return type;
    }
}
