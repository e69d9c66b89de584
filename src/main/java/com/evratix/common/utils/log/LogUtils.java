/*
 * Static wrappers over android.util.Log at debug and error level. Each passes the message through
 * String.valueOf first, so a null message is logged as the text "null" and is never handed to Log
 * as null.
 */
package com.evratix.common.utils.log;

import android.util.Log;

/**
 * Writes to the Android log, under a default tag when none is given.
 */
public final class LogUtils {

    private static final String TAG = "LogUtils";

    /**
     * Private so the class is never instantiated; it only holds static methods.
     */
    private LogUtils() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void e(String message) {
        Log.e(TAG, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(Throwable throwable, String message) {
        Log.e(TAG, String.valueOf(message), throwable);
    }
}
