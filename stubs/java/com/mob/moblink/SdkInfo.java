package com.mob.moblink;

/**
 * Replacement for MobLink's SDK description (no registry serves the SDK): the name and version
 * of this stand-in.
 */
public class SdkInfo {

    private static final String NAME = "MOBLINK";
    private static final int VERSION = 1;

    public static String getName() {
        return NAME;
    }

    public static int getVersion() {
        return VERSION;
    }
}
