package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng social share SDK's platform list (the SDK and its service can't be had
 * here): the platforms the app shares to.
 */
public enum SHARE_MEDIA {
    /**
     * Four platforms only; Umeng's SHARE_MEDIA lists many more.
     */
    WEIXIN,
    WEIXIN_CIRCLE,
    QQ,
    SINA
}
