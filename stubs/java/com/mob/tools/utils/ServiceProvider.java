package com.mob.tools.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Process;

/**
 * Replacement for MobTools' device helper (no registry serves the SDK): the app's permissions and
 * system services.
 */
public class ServiceProvider {

    private static ServiceProvider instance;
    private final Context context;

    private ServiceProvider(Context context) {
        this.context = context;
    }

    public static synchronized ServiceProvider getInstance(Context context) {
        if (instance == null) {
            instance = new ServiceProvider(context.getApplicationContext());
        }
        return instance;
    }

    public boolean checkPermission(String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid())
                == PackageManager.PERMISSION_GRANTED;
    }

    public Object getSystemService(String name) {
        return context.getSystemService(name);
    }
}
