/*
 * Loads drawables from resources with their bounds already set, as setCompoundDrawables requires,
 * optionally tinted, and reads the window width from display metrics.
 */
package com.evratix.common.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;

/**
 * Drawables and sizes for views.
 */
public final class UIUtils {

    private UIUtils() {
    }

    /**
     * The drawable with its bounds set to its own size, ready for TextView.setCompoundDrawables.
     */
    public static Drawable getCompoundDrawables(Context context, int drawableRes) {
        Drawable drawable = ContextCompat.getDrawable(context, drawableRes);
        // setCompoundDrawables draws a drawable only within its bounds, so without this line the
        // icon would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        return drawable;
    }

    /**
     * As {@link #getCompoundDrawables(Context, int)}, painted in the color (a color value).
     */
    public static Drawable getCompoundDrawables(Context context, int drawableRes, int color) {
        // mutate gives this drawable its own state, so the tint does not spread to other drawables
        // loaded from the same resource; wrap lets DrawableCompat apply the tint.
        Drawable drawable = DrawableCompat.wrap(getCompoundDrawables(context, drawableRes).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    public static int getWindowWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
