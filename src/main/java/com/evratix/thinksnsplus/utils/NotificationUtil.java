/*
 * Posts a notification titled with the app's label, showing the given text, that is dismissed when
 * tapped. On Android O and later, it first makes sure the app's single channel exists, and the
 * text is then posted through that channel.
 */
package com.evratix.thinksnsplus.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.support.v4.app.NotificationCompat;

/**
 * Shows the app's plain text notifications.
 */
public final class NotificationUtil {

    /**
     * Every notification from this class goes to this one channel id; the app label doubles as the
     * channel's user-visible name.
     */
    private static final String CHANNEL_ID = "app_messages";

    private NotificationUtil() {
    }

    public static void showTextNotification(Context context, String text) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        String appName = context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        // Channels exist only from Android O. Creating the same id again on later calls keeps a
        // single channel rather than adding more.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName, NotificationManager.IMPORTANCE_DEFAULT));
        }
        // The app's own launcher icon is used as the small icon, and the compat builder ignores
        // the channel id below Android O.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(appName)
                .setContentText(text)
                .setAutoCancel(true);
        // each text is a notification of its own
        manager.notify((int) System.currentTimeMillis(), builder.build());
    }
}
