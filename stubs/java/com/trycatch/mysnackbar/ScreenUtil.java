package com.trycatch.mysnackbar;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.Display;
import android.webkit.WebView;

/**
 * Replacement for the TSnackbar library's ScreenUtil (no registry serves the library): screen
 * helpers.
 */
public class ScreenUtil {

    /** Whether the display keeps part of the screen for a navigation bar. */
    public static boolean isNavigationBarExist(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        Point realSize = new Point();
        display.getSize(size);
        display.getRealSize(realSize);
        return realSize.y > size.y || realSize.x > size.x;
    }

    /** Draws the top of the web view's page, as large as the view, into a bitmap. */
    public static Bitmap captureWebViewTop(Context context, WebView webView) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, webView.getWidth()), Math.max(1, webView.getHeight()),
                Bitmap.Config.ARGB_8888);
        webView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
