package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Stand-in for Umeng's sign-in with QQ, WeChat and Weibo. The platforms' apps and servers can't be
 * had here: every sign-in reports that the user cancelled it, and nobody is signed in.
 */
public class UMShareAPI {

    private static final UMShareAPI INSTANCE = new UMShareAPI();

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        // Here every sign-in cancels at once; Umeng's opens the platform's sign-in.
        listener.onCancel(platform, 0);
    }
}
