package com.mob.tools;

import android.os.Handler;

/**
 * Replacement for MobTools' thread helper (no registry serves the SDK): the same as
 * HandlerFactory.newHandler, under the name the location code calls.
 */
public class ThreadHelper {

    public static Handler newHandler(String name, Handler.Callback callback) {
        return HandlerFactory.newHandler(name, callback);
    }
}
