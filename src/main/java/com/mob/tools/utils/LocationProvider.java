/*
 * Blocks a calling thread until one location fix arrives or the attempt ends, and caches that fix
 * for five seconds. getLocation checks the cache, then requestLocation records the timeouts, posts
 * a locate message to a handler thread and waits on this object. On that thread startLocating
 * registers the shared listener for the GPS or the network provider. A fix, a timeout message or
 * an error ends in notifyWaiters, which wakes the caller. The caller then returns the stored fix
 * or, when none came and useLastKnown is set, the last known location.
 */
package com.mob.tools.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.mob.tools.ErrorReporter;
import com.mob.tools.ThreadHelper;

/**
 * 获取地理信息
 */
@SuppressLint("MissingPermission")
public class LocationProvider {
    /**
     * Message codes handled by the callback built in the constructor; each maps to one step of the
     * locating sequence.
     */
    private static final int MSG_LOCATE = 0;
    private static final int MSG_GPS_TIMEOUT = 1;
    private static final int MSG_NETWORK_TIMEOUT = 2;
    /**
     * Age limit in milliseconds for reusing lastLocation in getCachedLocation.
     */
    private static final int TIMEOUT_MS = 5 * 1000;
    private Handler handler;
    /**
     * Written by the listener on the handler thread and read by the caller after it wakes;
     * lastFixTime is the wall-clock time it was stored.
     */
    private Location lastLocation;
    private long lastFixTime;
    /**
     * Set per request before the locate message is posted; zero means the provider is skipped, and
     * a positive value is the wait in seconds before falling back.
     */
    private int gpsTimeoutSeconds;
    private int networkTimeoutSeconds;
    private LocationManager locationManager;
    private static LocationProvider instance;

    private LocationProvider() {
        // All locating steps run on this handler's thread, so registration, timeouts and fallback
        // never run on the waiting caller's thread.
        this.handler = ThreadHelper.newHandler("T-lct", new Handler.Callback() {
            public boolean handleMessage(Message message) {
                try {
                    switch (message.what) {
                    case MSG_LOCATE: {
                        startLocating();
                    }
                    break;
                    case MSG_GPS_TIMEOUT: {
                        onGpsTimeout();
                    }
                    break;
                    case MSG_NETWORK_TIMEOUT: {
                        onNetworkTimeout();
                    }
                    break;
                    }
                } catch (Throwable t) {
                    // A failure in any step still wakes the caller, which would otherwise stay in
                    // wait() indefinitely.
                    ErrorReporter.getInstance().logError(t);
                    // release any caller still waiting for a location
                    notifyWaiters();
                }
                return false;
            }
        });
    }

    public static LocationProvider getInstance() {
        if (instance == null) {
            synchronized (LocationProvider.class) {
                if (instance == null) {
                    instance = new LocationProvider();
                }
            }
        }
        return instance;
    }

    /**
     * With every timeout left at zero no provider is tried, startLocating wakes the caller at
     * once, and the result comes from the last known location.
     */
    public Location getLocation(Context context) {
        return getLocation(context, 0);
    }

    public Location getLocation(Context context, int gpsTimeoutSeconds) {
        return getLocation(context, gpsTimeoutSeconds, 0);
    }

    public Location getLocation(Context context, int gpsTimeoutSeconds, int networkTimeoutSeconds) {
        return getLocation(context, gpsTimeoutSeconds, networkTimeoutSeconds, true);
    }

    public Location getLocation(Context context, int gpsTimeoutSeconds, int networkTimeoutSeconds,
                                boolean useLastKnown) {
        return getLocation(context, gpsTimeoutSeconds, networkTimeoutSeconds, useLastKnown, false);
    }

    public Location getLocation(Context context, int gpsTimeoutSeconds, int networkTimeoutSeconds,
                                boolean useLastKnown, boolean force) {
        // Checked once without the lock and again inside it, so callers that queued behind a
        // running request reuse its fresh fix instead of starting another.
        Location result = getCachedLocation(force);
        if (result == null) {
            // Only one request runs at a time; wait() inside requestLocation releases this
            // instance's monitor, not the class lock, so other callers stay blocked here until it
            // returns.
            synchronized (LocationProvider.class) {
                result = getCachedLocation(force);
                if (result == null) {
                    result = requestLocation(context, gpsTimeoutSeconds, networkTimeoutSeconds, useLastKnown);
                }
            }
        }

        return result;
    }

    private Location requestLocation(Context context, int gpsTimeoutSeconds, int networkTimeoutSeconds, boolean useLastKnown) {
        try {
            ServiceProvider serviceProvider = ServiceProvider.getInstance(context);
            // Without fine location permission nothing is posted and null is returned.
            if (!serviceProvider.checkPermission("android.permission.ACCESS_FINE_LOCATION")) {
                return null;
            }

            this.gpsTimeoutSeconds = gpsTimeoutSeconds;
            this.networkTimeoutSeconds = networkTimeoutSeconds;

            if (locationManager == null) {
                locationManager = (LocationManager) serviceProvider.getSystemService("location");
            }

            if (locationManager == null) {
                return null;
            }

            // Posting the message while holding the monitor means notifyWaiters cannot run before
            // wait() releases it, so the wake-up is not lost.
            synchronized (this) {
                lastLocation = null;
                handler.sendEmptyMessageDelayed(MSG_LOCATE, 50);
                wait();
            }

            // The fallback fix is stamped with the current time, so the cache also serves it for
            // the next five seconds.
            if (lastLocation == null && useLastKnown) {
                lastLocation = getLastKnownLocation();
                lastFixTime = System.currentTimeMillis();
            }

            return lastLocation;
        } catch (Throwable t) {
            ErrorReporter.getInstance().logError(t);
        }

        return null;
    }

    private Location getCachedLocation(boolean force) {
        if (!force && lastLocation != null) {
            // Example: a fix stored at time t is returned for a call at t+3000 ms but not for one
            // at t+6000 ms; force skips the cache entirely.
            if (System.currentTimeMillis() - lastFixTime > TIMEOUT_MS) {
                return null;
            }

            return lastLocation;
        }

        return null;
    }

    /**
     * GPS is preferred: if its timeout is non-zero and the provider is enabled, network is tried
     * only later, from onGpsTimeout.
     */
    private void startLocating() {
        boolean isTryGps = gpsTimeoutSeconds != 0;
        boolean isTryNetwork = networkTimeoutSeconds != 0;
        if (locationManager == null) {
            notifyWaiters();
            return;
        }

        if (isTryGps && locationManager.isProviderEnabled("gps")) {
            requestGpsUpdates();
            return;
        }

        if (isTryNetwork && locationManager.isProviderEnabled("network")) {
            requestNetworkUpdates();
            return;
        }

        // Neither provider applies, so the caller is woken with no fix.
        notifyWaiters();
    }

    private LocationListener locationListener = new LocationListener() {
        public void onLocationChanged(Location location) {
            // unregister this listener after the first fix
            try {
                // Removing the listener first means only the first fix is stored; the notify runs
                // in finally so the caller wakes even if storing fails.
                locationManager.removeUpdates(this);
                lastLocation = location;
                lastFixTime = System.currentTimeMillis();
            } catch (Throwable t) {
                ErrorReporter.getInstance().logError(t);
            } finally {
                notifyWaiters();
            }
        }

        public void onProviderDisabled(String provider) {
        }

        public void onProviderEnabled(String provider) {
        }

        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    };

    private void requestGpsUpdates() {
        try {
            // Calls a LocationManager method whose name and provider come from StringTable,
            // passing an interval of 1000, a distance of 0 and the shared listener, with the
            // parameter types listed for the lookup.
            ReflectHelper.invokeInstanceMethod(locationManager, StringTable.getString(124),
                new Object[]{StringTable.getString(122), Integer.valueOf(1000), Integer.valueOf(0), locationListener},
                new Class[]{String.class, long.class, float.class, LocationListener.class});
            // Example: a gpsTimeoutSeconds of 10 posts the timeout after 10000 ms.
            if (gpsTimeoutSeconds > 0) {
                handler.sendEmptyMessageDelayed(
                    MSG_GPS_TIMEOUT, gpsTimeoutSeconds * 1000);
            }
        } catch (Throwable t) {
            // A failed registration goes straight to the timeout path, which tries network or
            // wakes the caller.
            ErrorReporter.getInstance().logWarning(t);
            handler.sendEmptyMessage(MSG_GPS_TIMEOUT);
        }
    }

    private void requestNetworkUpdates() {
        try {
            ReflectHelper.invokeInstanceMethod(locationManager, StringTable.getString(124),
                new Object[]{StringTable.getString(123), Integer.valueOf(1000), Integer.valueOf(0), locationListener},
                new Class[]{String.class, long.class, float.class, LocationListener.class});

            // Same as the GPS branch, but after a network timeout there is no further fallback.
            if (networkTimeoutSeconds > 0) {
                handler.sendEmptyMessageDelayed(
                    MSG_NETWORK_TIMEOUT, networkTimeoutSeconds * 1000);
            }
        } catch (Throwable t) {
            ErrorReporter.getInstance().logWarning(t);
            handler.sendEmptyMessage(MSG_NETWORK_TIMEOUT);
        }
    }

    /**
     * 获取上次的位置
     * 依次尝试两个定位提供者的上次位置。
     */
    private Location getLastKnownLocation() {
        try {
            String lastKnownLocationName = StringTable.getString(121);
            Location lastKnownLocation = (Location) ReflectHelper.invokeInstanceMethod(
                locationManager, lastKnownLocationName, new Object[]{StringTable.getString(122)});
            // The second lookup uses the other StringTable provider entry and runs only when the
            // first yields null.
            if (lastKnownLocation == null) {
                lastKnownLocation = (Location) ReflectHelper.invokeInstanceMethod(
                    locationManager, StringTable.getString(121), new Object[]{StringTable.getString(123)});
            }
            return lastKnownLocation;
        } catch (Throwable t) {
            ErrorReporter.getInstance().logWarning(t);
            return null;
        }
    }

    /**
     * 请求GPS信息超时，或者后台获取GPS异常情况触发该方法。
     */
    private void onGpsTimeout() {
        // Unregisters the listener, then hands over to network under the same conditions
        // startLocating uses.
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
            boolean isTryNetwork = networkTimeoutSeconds != 0;
            if (isTryNetwork && locationManager.isProviderEnabled("network")) {
                requestNetworkUpdates();
            } else {
                notifyWaiters();
            }
        }
    }

    /**
     * 请求Network信息超时，或者后台获取Network异常情况触发该方法。
     */
    private void onNetworkTimeout() {
        if (locationManager != null) {
            locationManager.removeUpdates(locationListener);
        }

        notifyWaiters();
    }

    /**
     * Synchronizes on this because notifyAll needs the monitor that requestLocation waits on.
     */
    private void notifyWaiters() {
        try {
            synchronized (this) {
                notifyAll();
            }
        } catch (Throwable t) {
            ErrorReporter.getInstance().logError(t);
        }
    }

}
