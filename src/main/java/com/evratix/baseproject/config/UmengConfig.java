package com.evratix.baseproject.config;

/**
 * The app's ids at the outside platforms. They are settings, not in code: the system property
 * "wechat.appid" (empty when not set, and then no WeChat request can succeed).
 */
public final class UmengConfig {

    public static final String WEIXIN_APPID = System.getProperty("wechat.appid", "");

    private UmengConfig() {
    }
}
