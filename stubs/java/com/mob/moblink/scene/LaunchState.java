package com.mob.moblink.scene;

/**
 * Replacement for MobLink's launch flag (no registry serves the SDK): whether the app's launch
 * has been marked in this process.
 */
public class LaunchState {

    private static volatile boolean launched;

    public static boolean isLaunched() {
        return launched;
    }

    public static void setLaunched(boolean launched) {
        LaunchState.launched = launched;
    }
}
