/*
 * Plays several local video files back to back as one timeline, with one Android MediaPlayer per
 * file and all of them rendering into a single shared Surface. The expected order is setVideoPaths
 * (reads each file's rotation, size and duration into a VideoInfo), then setSurface, then prepare
 * (creates and synchronously prepares every player). After that, start, pause and seekTo act on
 * currentPlayer. Positions and seek targets are milliseconds on the combined timeline, built from
 * the metadata durations. When a clip completes, the next player takes over the surface and
 * starts, and the listener is told about each clip change.
 */
package com.fenrerix.shortvideo.media;

import android.media.AudioManager;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.view.Surface;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * 每个[MediaPlayer]都是一段独立的视频，将所有[MediaPlayer]串联成一个list，用此类来控制
 */
public class PlaylistPlayer implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    private List<String> videoPaths;
    private List<MediaPlayer> players = new ArrayList<>();
    /**
     * Kept index-aligned with videoPaths and players.
     */
    private List<VideoInfo> videoInfos = new ArrayList<>(); // 视频文件的信息，与String绑定
    private PlaylistListener listener;
    private MediaPlayer currentPlayer;
    /**
     * Shared index into all three lists; onCompletion advances it and seekTo sets it.
     */
    private int currentIndex;
    private Surface surface;

    /**
     * 设置回调监听
     */
    public void setListener(PlaylistListener listener) {
        this.listener = listener;
    }

    /**
     * 设置视频路径，根据引用顺序来将视频串起
     */
    public void setVideoPaths(List<String> videoPaths) {
        this.videoPaths = videoPaths;
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        for (int i = 0; i < videoPaths.size(); i++) {
            VideoInfo info = new VideoInfo();
            String str = videoPaths.get(i);
            // Integer.parseInt below throws NumberFormatException when a metadata value is
            // missing; repeated calls append to videoInfos rather than replacing it.
            mediaMetadataRetriever.setDataSource(str);
            String degree = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
            String w = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String h = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);


            info.path = str;
            info.rotation = Integer.parseInt(degree);
            info.width = Integer.parseInt(w);
            info.height = Integer.parseInt(h);
            info.duration = Integer.parseInt(duration);
            videoInfos.add(info);
        }
    }

    public List<VideoInfo> getVideoInfos() {
        return videoInfos;
    }

    /**
     * 将每个{@link MediaPlayer}渲染到surface上，多个{@link MediaPlayer}复用一个surface
     */
    public void setSurface(Surface surface) {
        this.surface = surface;
    }

    /**
     * 解码输入的多个音视频
     * 将视频加入MediaPlayer
     */
    public void prepare() throws IOException {
        // Each prepare() is synchronous, so this blocks until every file is ready; an IOException
        // stops the loop, leaving only the earlier players in the list.
        for (int i = 0; i < videoPaths.size(); i++) {
            MediaPlayer player = new MediaPlayer();
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setOnCompletionListener(this);
            player.setOnErrorListener(this);
            player.setOnPreparedListener(this);
            player.setDataSource(videoPaths.get(i));
            player.prepare();
            players.add(player);
            // The first player becomes current, and the listener gets its info before the
            // remaining files are prepared.
            if (i == 0) {
                currentPlayer = player;
                if (listener != null) {
                    listener.onVideoChanged(videoInfos.get(0));
                }
            }
        }
    }

    /**
     * The surface is attached again on every start, since switching clips detaches it from the old
     * player.
     */
    public void start() {
        if (currentPlayer != null) {
            currentPlayer.setSurface(surface);
            currentPlayer.start();
        }
        if (listener != null) {
            listener.onStart();
        }
    }

    public void pause() {
        if (currentPlayer != null) {
            currentPlayer.pause();
        }
        if (listener != null) {
            listener.onPause();
        }
    }

    /**
     * This is the metadata duration of the current clip, not a live value from the player.
     */
    public int getCurrentDuration() {
        return videoInfos.get(currentIndex).duration;
    }
    /**
     * 获取当前视频总时长
     */
    public int getTotalDuration() {
        if (videoPaths.size() == 0) {
            throw new IllegalStateException("please set video src first");
        }

        int duration = 0;
        for (int i = 0; i < videoPaths.size(); i++) {
            // Example: clips of 3000 and 5000 ms give 8000.
            duration += videoInfos.get(i).duration;
        }
        return duration;
    }

    /**
     * 返回当前播放位置，包含之前播完视频的播放时间
     */
    public int getCurrentPosition() {
        // Example: clips of 3000 and 5000 ms, currentIndex 1, player at 1200 ms gives 4200.
        int duration = 0;
        for (int i = 0; i < currentIndex; i++) {
            duration += videoInfos.get(i).duration;
        }
        duration += currentPlayer.getCurrentPosition();
        return duration;
    }

    /**
     * @param mesc 一个时间点不仅仅是表示单个MediaPlayer中间的一个时间点，而是多个MediaPlayer
     */
    public void seekTo(int mesc) {
        // Example: clips of 3000 and 5000 ms with mesc 4000; at i=0 the sum 3000 is not greater,
        // at i=1 the sum 8000 is, so mesc becomes 1000 in clip 1. A target at or past the total
        // matches no clip and changes nothing.
        int duration = 0;
        for (int i = 0; i < videoInfos.size(); i++) {
            duration += videoInfos.get(i).duration;
            if (duration > mesc) {
                mesc = mesc - (duration - videoInfos.get(i).duration); //  计算在该视频的相对位置
                currentIndex = i;
                // Same clip: seek within it, and leave playback paused.
                if (currentPlayer == players.get(i)) {
                    currentPlayer.seekTo(mesc);
                    if (currentPlayer.isPlaying()) {
                        pause();
                    }
                } else {
                    // The old player is detached and rewound to 0, so returning to it later starts
                    // from its beginning; if it was playing, onPause reaches the listener twice.
                    currentPlayer.setSurface(null);
                    currentPlayer.seekTo(0);
                    if (currentPlayer.isPlaying()) {
                        pause();
                    }
                    if (listener != null) {
                        listener.onVideoChanged(videoInfos.get(i));
                        listener.onPause();
                    }
                    currentPlayer = players.get(i);
                    currentPlayer.setSurface(surface);
                    currentPlayer.seekTo(mesc);
                }

                break;
            }

        }
    }

    public boolean isPlaying() {
        return currentPlayer == null  ? false : currentPlayer.isPlaying();
    }

    /**
     * 当前视频播放完成
     */
    @Override
    public void onCompletion(MediaPlayer mp) {
        // The index advances before the check, so after the last clip it equals the list size.
        currentIndex ++;
        if (currentIndex >= videoPaths.size()) {   // 播放完第一个MediaPlayer之后会紧接着播放第二个
            // playlistCompleted
            if (null != listener) {
                listener.onPlaylistCompleted(mp);
            }
        } else {
            switchToNext(mp);
        }
    }

    /**
     * The old player drops the surface before the next one takes it, since one Surface is shared.
     */
    private void switchToNext(MediaPlayer mp) {
        mp.setSurface(null);
        if (listener != null) {
            listener.onVideoChanged(videoInfos.get(currentIndex));
        }
        currentPlayer = players.get(currentIndex);
        currentPlayer.setSurface(surface);
        currentPlayer.start();
    }

    public void stop() {
        if (currentPlayer != null) {
            currentPlayer.stop();
        }
    }

    public void release2() {
        for (int i = 0;i< players.size();i++) {
            players.get(i).release();
        }
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra) {
        // Returning false makes MediaPlayer call onCompletion after an error, which moves on to
        // the next clip.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        if (listener == null) {
            return;
        }
        // Only the first player's preparation reports onPrepared2.
        int index = players.indexOf(mp);
        if (index == 0) {
            listener.onPrepared2();
        }
    }

    /**
     * Sets the same volume on both channels of every player, current or not.
     */
    public void setVolume2(float volume) {
        for (int i = 0;i< players.size();i++) {
            players.get(i).setVolume(volume, volume);
        }
    }

    public interface PlaylistListener {
        void onPrepared2();
        void onPlaylistCompleted(MediaPlayer mp);
        void onVideoChanged(VideoInfo videoInfo);
        void onStart();
        void onPause();
    }

}
