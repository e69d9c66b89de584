/*
 * A bare public static field: it is null until assigned and holds whichever context was assigned
 * last.
 */
package com.fenrerix.shortvideo.common;

import android.content.Context;

/**
 * The application's context, for the parts of the video engine that are made without one.
 */
public final class AppContextHolder {

    public static Context context;

    private AppContextHolder() {
    }
}
