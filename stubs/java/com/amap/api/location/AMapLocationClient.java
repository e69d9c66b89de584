package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Plain stand-in for AMap's location client (com.amap.api:location 4.1.0), which takes the place
 * of the jar's class: the real client locates the device through AMap's location service and the
 * GPS, neither of which can be had under Robolectric. This one hands each listener, once per
 * startLocation and after the caller's turn (as the real client does), the device's position that
 * setLocation put in, or a failed fix (ERROR_CODE_FAILURE_LOCATION) when there is none.
 */
public class AMapLocationClient {

    private static AMapLocation sLocation;

    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final List<AMapLocationListener> mListeners = new ArrayList<>();

    public AMapLocationClient(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context参数不能为null");
        }
    }

    /**
     * The device's position from now on; null: the device can't be located.
     */
    public static void setLocation(AMapLocation location) {
        sLocation = location;
    }

    /**
     * The option is ignored here, so interval and single-fix settings change nothing, unlike the
     * real client, which locates according to them.
     */
    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        mListeners.add(listener);
    }

    public void unRegisterLocationListener(AMapLocationListener listener) {
        mListeners.remove(listener);
    }

    public void startLocation() {
        mHandler.post(() -> {
            AMapLocation fix = sLocation;
            if (fix == null) {
                fix = new AMapLocation("");
                fix.setErrorCode(AMapLocation.ERROR_CODE_FAILURE_LOCATION);
            }
            for (AMapLocationListener listener : new ArrayList<>(mListeners)) {
                listener.onLocationChanged(fix);
            }
        });
    }

    public void stopLocation() {
        mHandler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        mListeners.clear();
    }
}
