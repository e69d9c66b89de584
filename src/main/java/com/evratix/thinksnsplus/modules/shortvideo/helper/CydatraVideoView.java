/*
 * Extends JiaoZi's standard player so that every instance plays through ijkplayer, lets a listener
 * veto a start, counts completed plays and reports each one with the row's list position. It also
 * wraps JiaoZi's static pause, resume and release calls for the screens that hold the players. The
 * adapter sets positionInList on bind, before a completion can be reported. The static helpers act
 * on JiaoZi's shared player state, not on one view.
 */
package com.evratix.thinksnsplus.modules.shortvideo.helper;

import android.content.Context;
import android.util.AttributeSet;

import com.fenrerix.shortvideo.media.IjkVideoPlayer;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

/**
 * The app's video player: JiaoZi's standard player over ijkplayer ({@link IjkVideoPlayer}). The
 * video lists pause, resume and release the video playing as they are shown and hidden, and are
 * told when a video of theirs has played to its end.
 */
public class CydatraVideoView extends JzvdStd {

    /**
     * Shares the video at a list position, to a platform or through the share sheet.
     */
    public interface ShareInterface {
        void share(int position);

        void shareWihtType(int position, SHARE_MEDIA target_platform_type);
    }

    /**
     * Told when the video at a list position has played to its end.
     */
    public interface onAutoCompletionListener {
        void onAutoCompletion(int position);
    }

    /**
     * Asked before a video starts; true when the listener took over and the player must not
     * start.
     */
    public interface OnStartVideoListener {
        boolean onStartVideo();
    }

    /**
     * How many times the video has played to its end; a view that takes over the video playing
     * takes it over too.
     */
    public int autoCompletionCount;

    private onAutoCompletionListener autoCompletionListener;
    private ShareInterface shareInterface;
    private OnStartVideoListener onStartVideoListener;

    public CydatraVideoView(Context context) {
        super(context);
    }

    public CydatraVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        // Set on every init, so the media interface JiaoZi uses is always an ijkplayer one,
        // whichever player view was built last.
        Jzvd.setMediaInterface(new IjkVideoPlayer(context));
    }

    public void setOnAutoCompletionListener(onAutoCompletionListener autoCompletionListener) {
        this.autoCompletionListener = autoCompletionListener;
    }

    public void setShareInterface(ShareInterface shareInterface) {
        this.shareInterface = shareInterface;
    }

    public void setOnStartVideoListener(OnStartVideoListener onStartVideoListener) {
        this.onStartVideoListener = onStartVideoListener;
    }

    @Override
    public void startVideo() {
        // The listener is asked first. When it returns true, super.startVideo is skipped and
        // nothing plays, so starting the video later is up to the listener. With no listener the
        // player starts as usual.
        if (onStartVideoListener != null && onStartVideoListener.onStartVideo()) {
            return;
        }
        super.startVideo();
    }

    @Override
    public void onAutoCompletion() {
        // The count rises after JiaoZi's own completion handling. The listener then gets
        // positionInList, the row position the adapter stored on bind: a row bound at position 3
        // reports 3.
        super.onAutoCompletion();
        autoCompletionCount++;
        if (autoCompletionListener != null) {
            autoCompletionListener.onAutoCompletion(positionInList);
        }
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
