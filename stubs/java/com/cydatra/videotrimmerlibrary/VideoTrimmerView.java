package com.cydatra.videotrimmerlibrary;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Stand-in for the video trimmer library's VideoTrimmerView (no registry serves the library): the
 * real view shows the video's frames under two handles and cuts the chosen range with the
 * device's codecs (MediaExtractor and MediaMuxer), which Robolectric can't run. This one reads the
 * video's length from its metadata, keeps the range that the handles (setRange) choose, at most
 * the longest clip allowed, and "cuts" by copying the file to the destination.
 */
public class VideoTrimmerView extends FrameLayout {

    /**
     * Told of the clip cut: the file and its range, in milliseconds.
     */
    public interface OnTrimListener {
        void onTrimmed(File file, long startMs, long endMs);

        void onFailed(String message);
    }

    private String mPath;
    private long mDuration;
    private long mStartMs;
    private long mEndMs;

    public VideoTrimmerView(Context context) {
        super(context);
    }

    public VideoTrimmerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Shows the video at path, its first maxDurationMs chosen.
     */
    public void setVideo(String path, long maxDurationMs) {
        mPath = path;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
        String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
        mDuration = duration == null ? 0 : Long.parseLong(duration);
        setRange(0, maxDurationMs > 0 ? Math.min(mDuration, maxDurationMs) : mDuration);
    }

    /**
     * Where the handles stand, in milliseconds, kept within the video.
     */
    public void setRange(long startMs, long endMs) {
        mStartMs = Math.max(0, startMs);
        mEndMs = Math.min(mDuration, endMs);
    }

    public long getDuration() {
        return mDuration;
    }

    public void trim(File destination, OnTrimListener listener) {
        try {
            destination.getParentFile().mkdirs();
            Files.copy(new File(mPath).toPath(), destination.toPath(), StandardCopyOption.REPLACE_EXISTING);
            listener.onTrimmed(destination, mStartMs, mEndMs);
        } catch (IOException e) {
            listener.onFailed(e.getMessage());
        }
    }
}
