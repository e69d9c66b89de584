/*
 * Reads the screen's pixel size from the system Resources, so no Context is needed.
 */
package com.fenrerix.shortvideo.utils;

import android.content.res.Resources;

/**
 * The device's screen, in pixels.
 */
public final class DeviceInfo {

    private DeviceInfo() {
    }

    /**
     * The screen's width.
     */
    public static int getScreenSize() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    /**
     * The height as the system display metrics report it at the moment of the call.
     */
    public static int getScreenHeight() {
        return Resources.getSystem().getDisplayMetrics().heightPixels;
    }
}
