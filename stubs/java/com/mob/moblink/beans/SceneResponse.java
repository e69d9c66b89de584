package com.mob.moblink.beans;

import java.io.Serializable;

/**
 * Replacement for MobLink's server response (no registry serves the SDK): its status and
 * message.
 */
public class SceneResponse implements Serializable {

    private int status;
    private String message;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
