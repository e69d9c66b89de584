package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The app's video player. So far only pausing, resuming and releasing the video playing, which
 * the video lists do as they are shown and hidden; the player's own controls come with the short
 * video screens.
 */
public class CydatraVideoView extends JzvdStd {

    public CydatraVideoView(Context context) {
        super(context);
    }

    public CydatraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void resumeVideo() {
        Jzvd.goOnPlayOnResume();
    }

    public static void pauseVideo() {
        Jzvd.goOnPlayOnPause();
    }

    public static void releaseVideos() {
        Jzvd.releaseAllVideos();
    }
}
