package com.mob;

import android.content.Context;

/**
 * Replacement for MobTech's MobSDK entry point (no registry serves the SDK): holds the
 * application context the SDK's parts work with.
 */
public class MobSDK {

    private static Context context;

    public static void init(Context context) {
        MobSDK.context = context.getApplicationContext();
    }

    /** The application context given to init, or null before init. */
    public static Context getContext() {
        return context;
    }
}
