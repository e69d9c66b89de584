package com.mob.tools;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * Replacement for MobTools' handler factory (no registry serves the SDK): a Handler on a new
 * named background thread.
 */
public class HandlerFactory {

    public static Handler newHandler(String name, Handler.Callback callback) {
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }
}
