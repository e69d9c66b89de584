/*
 * Drives the shared RecordManager through one recording session. initView sets a fresh output file
 * in the cache and starts the recorder; the first take prepares it and later takes unpause it.
 * Done pauses it and hands the file on, back cancels it, and leaving the view stops it. The
 * fragment measures the recorded time itself, adding each take's length to mRecordedMs, which
 * feeds the progress bar and becomes the video's duration. The flags mPrepared and mRecording
 * decide what the shutter and done do.
 */
package com.evratix.thinksnsplus.modules.shortvideo.record;

import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.shortvideo.clipe.TrimmerActivity;
import com.evratix.thinksnsplus.modules.shortvideo.videostore.VideoSelectActivity;
import com.fenrerix.shortvideo.media.VideoInfo;
import com.fenrerix.shortvideo.record.RecordManager;
import com.fenrerix.shortvideo.view.AspectFrameLayout;
import com.fenrerix.shortvideo.view.AsyncRecyclerview;
import com.fenrerix.shortvideo.view.ProgressView;
import com.fenrerix.shortvideo.view.ShutterButton;

import org.simple.eventbus.EventBus;

import java.io.File;

/**
 * Records a short video in takes: the shutter counts down and starts a take, and pauses it; done
 * goes on with the video to the trimmer, with the circle, topic, goods or knowledge the screen was
 * started with, or, outside a dynamic ("is_not_dynamic"), back to the page that waits for a
 * recorded video.
 */
public class RecordFragment extends TSFragment {

    private static final int COUNTDOWN_SECONDS = 3;
    /**
     * Only scales the progress bar, which is full at 15 seconds and stays full past that; nothing
     * here ends a take at this length.
     */
    private static final long MAX_RECORD_MS = 15000;

    AspectFrameLayout mLayoutAspect;
    ShutterButton mBtnTake;
    AsyncRecyclerview mEffectList;
    ProgressView mTymTest;
    TextView mTvCountdown;
    TextView mToolbarRight;
    TextView mToolbarLeft;
    ImageView mIvLeft;
    ImageView mIvRight;

    private boolean mPrepared;
    private boolean mRecording;
    /**
     * Uptime at which the running take began, read when the take pauses.
     */
    private long mTakeStart;
    /**
     * Total length of the finished takes, in milliseconds.
     */
    private long mRecordedMs;

    public static RecordFragment newInstance(Bundle bundle) {
        RecordFragment fragment = new RecordFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_record;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // The file is named with the current time, so every visit records into a new file in the
        // cache directory.
        RecordManager.getInstance().setOutputPath(new File(FileUtils.getCacheFile(getContext(), false),
                "record_" + System.currentTimeMillis() + ".mp4").getPath());
        RecordManager.getInstance().start();
        mToolbarLeft.setOnClickListener(v -> onBackPressed());
        mToolbarRight.setOnClickListener(v -> finishRecording());
        mBtnTake.setOnClickListener(v -> {
            // While a take runs, the shutter pauses it. Otherwise it starts the countdown, unless
            // one is already showing, so repeated taps never start parallel countdowns.
            if (mRecording) {
                pauseTake();
            } else if (mTvCountdown.getVisibility() != View.VISIBLE) {
                countDown(COUNTDOWN_SECONDS);
            }
        });
    }

    /**
     * Shows the seconds left before a take starts, one a second.
     */
    private void countDown(int seconds) {
        // Counts down by re-posting itself: each call shows its number and posts the next call a
        // second later. From 3, the digits 3, 2 and 1 show, and the take starts about three
        // seconds after the tap.
        if (seconds == 0) {
            mTvCountdown.setVisibility(View.GONE);
            startTake();
            return;
        }
        mTvCountdown.setVisibility(View.VISIBLE);
        mTvCountdown.setText(String.valueOf(seconds));
        mTvCountdown.postDelayed(() -> countDown(seconds - 1), 1000);
    }

    private void startTake() {
        // The recorder is prepared once, on the first take; later takes only unpause it and do not
        // prepare it again.
        if (mPrepared) {
            RecordManager.getInstance().setPaused(false);
        } else {
            RecordManager.getInstance().prepare();
            mPrepared = true;
        }
        mRecording = true;
        // Uptime rather than wall-clock time, so a change to the device clock does not alter the
        // measured take.
        mTakeStart = SystemClock.uptimeMillis();
    }

    private void pauseTake() {
        RecordManager.getInstance().setPaused(true);
        mRecording = false;
        // Takes of 4000 ms and 6500 ms give 10500, so the bar shows 0.7 of MAX_RECORD_MS; a total
        // of 18000 is clamped to 1.
        mRecordedMs += SystemClock.uptimeMillis() - mTakeStart;
        mTymTest.setProgress(Math.min(1f, (float) mRecordedMs / MAX_RECORD_MS));
    }

    private void finishRecording() {
        // Done before the first take does nothing, as there is no prepared recording.
        if (!mPrepared) {
            return;
        }
        // A running take is closed first, so its time counts in the duration.
        if (mRecording) {
            pauseTake();
        }
        RecordManager.getInstance().pause();
        VideoInfo video = new VideoInfo();
        video.path = RecordManager.getInstance().getOutputPath();
        // The duration is the fragment's own sum of take times, not a value read from the file.
        video.duration = (int) mRecordedMs;
        Bundle arguments = getArguments();
        // Outside a dynamic, the video goes out as an EventBus post with this tag for a subscriber
        // elsewhere. Otherwise the trimmer starts with the beans the screen was opened with, any
        // of which may be null when its key is absent.
        if (arguments.getBoolean("is_not_dynamic")) {
            EventBus.getDefault().post(video, "event_get_record_video_info_for_user_thumb");
        } else {
            TrimmerActivity.startWithBeans(getContext(), video, arguments.getParcelable("topic"), arguments.getParcelable("qa_topic"),
                    arguments.getParcelable(VideoSelectActivity.KEY_GOODS_BEAN), arguments.getParcelable(VideoSelectActivity.KEY_KOWN_BEAN));
        }
        // The screen closes on both routes, and onDestroyView then stops the recorder.
        mActivity.finish();
    }

    /**
     * Back drops the video recorded and closes the screen.
     */
    @Override
    public void onBackPressed() {
        RecordManager.getInstance().cancel();
        mActivity.finish();
    }

    @Override
    public void onDestroyView() {
        // Stopping here ends the session that initView started, whichever way the screen closes:
        // after done, after back, or by the system.
        RecordManager.getInstance().stop();
        super.onDestroyView();
    }
}
