/*
 * Resolves a color resource against the application instance, so it needs no caller context but
 * always uses the application's configuration.
 */
package com.evratix.common.utils;

import android.support.v4.content.ContextCompat;

import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The app's colors, read from its resources.
 */
public final class SkinUtils {

    private SkinUtils() {
    }

    public static int getColor(int colorRes) {
        return ContextCompat.getColor(AppApplication.getInstance(), colorRes);
    }
}
