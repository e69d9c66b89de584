package com.zhiqi.liuhaitools;

import android.app.Activity;
import android.os.Build;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Replacement for the notch-adaptation library (liuhaitools), which no registry serves: lets a
 * window's content use the area beside a display cutout, on Android versions that have them.
 */
public final class NotchTools {

    private static final NotchTools INSTANCE = new NotchTools();

    private NotchTools() {
    }

    public static NotchTools getInstance() {
        return INSTANCE;
    }

    /** Whether the screen that shows this window has a display cutout (a notch). */
    public boolean isNotchScreen(Window window) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return window.getWindowManager().getDefaultDisplay().getCutout() != null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowInsets insets = window.getDecorView().getRootWindowInsets();
            return insets != null && insets.getDisplayCutout() != null;
        }
        return false;
    }

    /** As adaptNotch, for a full-screen window. */
    public void adaptWindow(Window window, Activity activity) {
        adaptNotch(window, activity);
    }

    public void adaptNotch(Window window, Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            window.setAttributes(attributes);
        }
    }
}
