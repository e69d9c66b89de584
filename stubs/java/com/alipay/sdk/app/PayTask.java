package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android). The served SDK, with no Alipay
 * app installed, opens its H5 pay page against Alipay's own server and blocks until that page
 * answers, which never happens under Robolectric. This one pays nothing: it answers at once with
 * Alipay's "cancelled by the user" result (resultStatus 6001).
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    /**
     * Both arguments go unused here, while the real payV2 pays the order that orderInfo describes.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "用户取消");
        result.put("result", "");
        return result;
    }
}
