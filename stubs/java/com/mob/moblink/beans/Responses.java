package com.mob.moblink.beans;

/**
 * Replacement for MobLink's response helper (no registry serves the SDK).
 */
public class Responses {

    /** Whether the server answered with status 200. */
    public static boolean isSuccess(SceneResponse response) {
        return response != null && response.getStatus() == 200;
    }
}
