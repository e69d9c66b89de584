package com.mob.tools.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Replacement for MobTools' UI-thread handler (no registry serves the SDK; the first commit's
 * files call it by this short name): delivers a message to a callback on the main thread.
 */
public class u {

    /** Sends a message with the given what to the callback on the main thread after the delay. */
    public static boolean b(int what, long delayMillis, Handler.Callback callback) {
        Message msg = Message.obtain();
        msg.what = what;
        return new Handler(Looper.getMainLooper(), callback).sendMessageDelayed(msg, delayMillis);
    }
}
