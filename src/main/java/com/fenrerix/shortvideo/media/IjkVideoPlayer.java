/*
 * Adapts IjkMediaPlayer to the JZ player's JZMediaInterface so Jzvd views can play streams with an
 * on-disk cache. prepare() builds a fresh player for the current data source URL and points its
 * cache files at names derived from the URL's MD5. It then sets decoder and network options,
 * registers this object for every player callback, and starts asynchronous preparation. Each
 * callback posts a Runnable to JZMediaManager's mainThreadHandler, which forwards the event to
 * whatever Jzvd JzvdMgr reports as current when it runs. Control methods delegate to the player
 * field, and several of them need prepare() to have run first.
 */
package com.fenrerix.shortvideo.media;

import android.content.Context;
import android.media.AudioManager;
import android.text.TextUtils;
import android.view.Surface;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZMediaManager;
import cn.jzvd.JzvdMgr;

import com.evratix.common.utils.ConvertUtils;
import com.evratix.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;
import tv.danmaku.ijk.media.player.IjkTimedText;

public class IjkVideoPlayer extends JZMediaInterface implements IMediaPlayer.OnBufferingUpdateListener, IMediaPlayer.OnCompletionListener, IMediaPlayer.OnErrorListener, IMediaPlayer.OnInfoListener, IMediaPlayer.OnPreparedListener, IMediaPlayer.OnSeekCompleteListener, IMediaPlayer.OnTimedTextListener, IMediaPlayer.OnVideoSizeChangedListener {
    /**
     * Replaced by each prepare(); release() does not clear it, so later calls still reach the
     * released instance.
     */
    IjkMediaPlayer player;
    /**
     * Static, so every instance shares it; it is put in front of the URL to route reads through
     * ijk's cache layer, and once prepare's catch sets it to empty, every later prepare plays the
     * plain URL.
     */
    private static String cachePrefix = "async:ijkio:cache:ffio:";
    private static int bufferLimit = 100;
    /**
     * Appended after the MD5 file name to form the cache file and map names.
     */
    public static String cacheFileSuffix = "_demo_video_cache_file_path";
    public static String cacheMapSuffix = "_demo_video_cache_map_path";
    private String cacheMapDir;
    private String cacheFileDir;
    /**
     * Holds the pending delayed BUFFERING_START report created in onInfo.
     */
    private Subscription timerSubscription;

    /**
     * Keeps instances from being made without a Context, which is needed to find the cache
     * directories.
     */
    private IjkVideoPlayer() {
    }

    public IjkVideoPlayer(Context context) {
        File cacheFile = FileUtils.getCacheFile(context, false);
        String absolutePath = cacheFile.getAbsolutePath();
        // Both directories sit under the same cache root; the files inside them are created per
        // URL in prepare().
        this.cacheFileDir = absolutePath + "/" + "shortvideo/file/";
        this.cacheMapDir = absolutePath + "/" + "shortvideo/map/";
    }

    // 开始播放
    @Override
    public void start() {
        if (player != null) {
            player.start();
        }

    }

    // 创建播放器并异步准备
    @Override
    public void prepare() {
        // Overwrites the field with a new player; any earlier one is only freed through release().
        player = new IjkMediaPlayer();
        player.setOption(4, "opensles", 0L);

        String url = jzDataSource.getCurrentUrl().toString();
        try {
            // Hashing the URL gives a stable name, so replaying the same URL reuses the same cache
            // file and map.
            String fileName = ConvertUtils.getStringMD5(url);
            // With an empty hash the cache options are skipped, but cachePrefix is still put in
            // front of the URL.
            if (!TextUtils.isEmpty(fileName)) {
                String cacheFilePath = cacheFileDir + fileName + cacheFileSuffix;
                String cacheMapPath = cacheMapDir + fileName + cacheMapSuffix;
                // The files are created before their paths are handed to the player.
                FileUtils.createOrExistsFile(cacheFilePath);
                FileUtils.createOrExistsFile(cacheMapPath);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_file_path", cacheFilePath);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "cache_map_path", cacheMapPath);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "parse_cache_map", 1);
                player.setOption(IjkMediaPlayer.OPT_CATEGORY_FORMAT, "auto_save_map", 1);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception in the cache setup empties the static prefix for this and every later
            // prepare, in any instance.
            cachePrefix = "";
        }
        player.setOption(4, "mediacodec", 1L);
        player.setOption(1, "reconnect", 1L);

        player.setOption(4, "framedrop", 1L);
        player.setOption(4, "overlay-format", IjkMediaPlayer.SDL_FCC_RV32);
        player.setOption(2, "skip_loop_filter", 48L);
        // Autostart is off, so onPrepared calls start() itself.
        player.setOption(4, "start-on-prepared", 0L);
        player.setOption(4, "mediacodec-auto-rotate", 1L);
        player.setOption(1, "http-detect-range-support", 0L);
        player.setOption(4, "mediacodec-handle-resolution-change", 1L);

        player.setOnPreparedListener(this);
        player.setOnVideoSizeChangedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
        player.setOnInfoListener(this);
        player.setOnBufferingUpdateListener(this);
        player.setOnSeekCompleteListener(this);
        player.setOnTimedTextListener(this);
        // With looping on, the clip restarts by itself at its end.
        player.setLooping(true);

        try {
            // If setDataSource throws, prepareAsync is skipped and the exception is only logged,
            // so no onPrepared follows.
            player.setDataSource(cachePrefix + jzDataSource.getCurrentUrl().toString());
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setScreenOnWhilePlaying(true);
            player.prepareAsync();

        } catch (IOException e) {
            e.printStackTrace();
        }

    }

    // 暂停
    @Override
    public void pause() {
        // Calls pause() only while the player is playing; calling it before prepare() is also
        // harmless.
        if (player != null && player.isPlaying()) {
            player.pause();
        }
    }

    // 是否正在播放
    @Override
    public boolean isPlaying() {
        // Requires prepare() to have run first. player is not null-checked here, unlike in getCurrentPosition() and getDuration().
        return player.isPlaying();
    }

    // 跳转到指定位置
    @Override
    public void seekTo(long time) {
        // Not null-checked; needs prepare() first.
        player.seekTo(time);
    }

    // 释放播放器
    @Override
    public void release() {
        // Does not null the field, so isPlaying or seekTo afterwards act on a released player.
        if (player != null) {
            player.release();
        }
    }

    // 当前播放位置
    @Override
    public long getCurrentPosition() {
        // Returns 0 before prepare() has created a player.
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    // 总时长
    @Override
    public long getDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return 0;
    }

    // 设置输出 Surface
    @Override
    public void setSurface(Surface surface) {
        // Like isPlaying(), this assumes prepare() has already created the player.
        player.setSurface(surface);
    }

    // 设置音量
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        // Not null-checked; needs prepare() first.
        player.setVolume(leftVolume, rightVolume);
    }

    // 设置播放速度，未实现
    @Override
    public void setSpeed(float speed) {

    }


    @Override
    public void onBufferingUpdate(IMediaPlayer mp, final int percent) {
        // Every callback below re-checks JzvdMgr.getCurrentJzvd() inside the Runnable, since it is read when the
        // Runnable runs, not when the event arrives.
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                // percent is captured as final so the posted Runnable can read it later.
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().setBufferProgress(percent);
                }
            }
        });

    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().onAutoCompletion();
                }

            }
        });
    }

    /**
     * Returns true to tell the player the error is handled; the codes reach the view later, on the
     * main thread.
     */
    @Override
    public boolean onError(final IMediaPlayer mp, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().onError(what, extra);
                }

            }
        });
        return true;
    }

    @Override
    public boolean onInfo(final IMediaPlayer mp, final int what, final int extra) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    // Rendering start is what tells the view it is prepared; onPrepared does this
                    // only for URLs containing mp3.
                    if (what == IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
                        JzvdMgr.getCurrentJzvd().onPrepared();
                    } else {
                        // BUFFERING_END cancels a pending BUFFERING_START report, so a stall
                        // shorter than 200 ms never reaches JzvdMgr.getCurrentJzvd().onInfo. The END event itself is still
                        // forwarded below.
                        if (timerSubscription != null && !timerSubscription.isUnsubscribed() && what == IMediaPlayer.MEDIA_INFO_BUFFERING_END) {
                            timerSubscription.unsubscribe();
                        }
                        // Example: START at 0 ms and END at 150 ms cancels the timer, so only END
                        // is reported; END at 350 ms lets START be reported at 200 ms, then END.
                        if (what == IMediaPlayer.MEDIA_INFO_BUFFERING_START) {
                            // The timer fires off the main thread, so observeOn moves the report
                            // back to it.
                            timerSubscription = Observable.timer(200, TimeUnit.MILLISECONDS)
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new Action1<Long>() {
                                        @Override
                                        public void call(Long aLong) {
                                            if (JzvdMgr.getCurrentJzvd() != null) {
                                                JzvdMgr.getCurrentJzvd().onInfo(what, extra);
                                            }
                                        }
                                    }, new Action1<Throwable>() {
                                        @Override
                                        public void call(Throwable throwable) {
                                            throwable.printStackTrace();
                                        }
                                    });

                        } else {
                            if (JzvdMgr.getCurrentJzvd() != null) {
                                JzvdMgr.getCurrentJzvd().onInfo(what, extra);
                            }
                        }
                    }
                }

            }
        });

        // Returns false for every info code, after only posting the work.
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer mp) {
        // Needed because start-on-prepared is set to 0 in prepare().
        player.start();

        String url = jzDataSource.getCurrentUrl().toString();
        // Case-insensitive substring match on the whole URL, so any URL containing mp3 anywhere
        // takes this path. It makes the same JzvdMgr.getCurrentJzvd().onPrepared() call that MEDIA_INFO_VIDEO_RENDERING_START
        // does in onInfo.
        if (url.toLowerCase().contains("mp3")) {
            JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (JzvdMgr.getCurrentJzvd() != null) {
                        JzvdMgr.getCurrentJzvd().onPrepared();
                    }
                }
            });
        }
    }

    @Override
    public void onSeekComplete(IMediaPlayer mp) {
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().onSeekComplete();
                }
            }
        });
    }

    /**
     * Registered in prepare() but ignores every timed-text event.
     */
    @Override
    public void onTimedText(IMediaPlayer iMediaPlayer, IjkTimedText ijkTimedText) {

    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer mp, int width, int height, int sar_num, int sar_den) {
        // The size is read from mp, not the callback arguments, and is stored on the callback's
        // thread before the view is told.
        JZMediaManager.instance().currentVideoWidth = mp.getVideoWidth();
        JZMediaManager.instance().currentVideoHeight = mp.getVideoHeight();
        JZMediaManager.instance().mainThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                if (JzvdMgr.getCurrentJzvd() != null) {
                    JzvdMgr.getCurrentJzvd().onVideoSizeChanged();
                }
            }
        });
    }

}
