/*
 * Shows the video from its arguments in the trimmer. On confirm it trims to a cache file and
 * builds the clip's info from the result and the source video. The clip then either goes to the
 * user thumb event or starts a new video dynamic, and the screen closes. onNewIntent swaps in a
 * new video and its arguments.
 */
package com.evratix.thinksnsplus.modules.shortvideo.clipe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cydatra.videotrimmerlibrary.VideoTrimmerView;
import com.evratix.baseproject.base.TSFragment;
import com.evratix.common.utils.FileUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.fenrerix.shortvideo.media.VideoInfo;

import org.simple.eventbus.EventBus;

import java.io.File;

/**
 * Cuts a clip of a video (the "path" or "video" of the arguments, at most "trimer_time"
 * milliseconds long) and goes on with it: to a new video dynamic, with the circle, goods or
 * knowledge it was started with, or, outside a dynamic ("is_not_dynamic"), back to the page that
 * waits for a recorded video.
 */
public class TrimmerFragment extends TSFragment {

    /**
     * Passed to setDynamicType for the video dynamic built here.
     */
    private static final int DYNAMIC_TYPE_VIDEO = 2;

    VideoTrimmerView mVideoTrimmerView;
    TextView mToolbarRight;
    TextView mToolbarLeft;
    TextView mToolbarCenter;
    RelativeLayout mToolBar;

    /**
     * Holds the arguments of the video now shown, so a trim after onNewIntent uses the new video's
     * extras.
     */
    private Bundle mVideoArguments;

    public static TrimmerFragment newInstance(Bundle bundle) {
        TrimmerFragment fragment = new TrimmerFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBodyLayoutId() {
        return R.layout.fragment_trimmer;
    }

    @Override
    protected boolean showToolbar() {
        return false;
    }

    @Override
    protected void initView(View rootView) {
        // The left button closes without a result or event.
        mToolbarLeft.setOnClickListener(v -> mActivity.finish());
        mToolbarRight.setOnClickListener(v -> trim());
        showVideo(getArguments());
    }

    /**
     * A video handed again to the screen open replaces the one shown.
     */
    public void onNewIntent(Intent intent) {
        showVideo(intent.getExtras());
    }

    private void showVideo(Bundle arguments) {
        mVideoArguments = arguments;
        VideoInfo video = arguments.getParcelable("video");
        // An explicit "path" wins; otherwise the VideoInfo's path is used; with neither, the path
        // is null.
        String path = arguments.getString("path", video == null ? null : video.getPath());
        // A missing "trimer_time" reads as 0.
        mVideoTrimmerView.setVideo(path, arguments.getLong("trimer_time"));
    }

    private void trim() {
        // The millisecond time in the name keeps each clip distinct in the cache folder.
        File clip = new File(FileUtils.getCacheFile(getContext(), false), "clip_" + System.currentTimeMillis() + ".mp4");
        mVideoTrimmerView.trim(clip, new VideoTrimmerView.OnTrimListener() {
            @Override
            public void onTrimmed(File file, long startMs, long endMs) {
                VideoInfo clipInfo = new VideoInfo();
                VideoInfo video = mVideoArguments.getParcelable("video");
                // Without a source VideoInfo, the clip has no rotation, size or cover from it,
                // only its path and duration.
                if (video != null) {
                    clipInfo.rotation = video.rotation;
                    clipInfo.width = video.width;
                    clipInfo.height = video.height;
                    clipInfo.coverPath = video.coverPath;
                }
                clipInfo.path = file.getPath();
                // The length of the cut range; trimming 2000 to 17000 ms gives 15000.
                clipInfo.duration = (int) (endMs - startMs);
                // A missing flag reads false, so by default the clip starts a dynamic.
                if (mVideoArguments.getBoolean("is_not_dynamic")) {
                    EventBus.getDefault().post(clipInfo, "event_get_record_video_info_for_user_thumb");
                } else {
                    SendDynamicDataBean dynamic = new SendDynamicDataBean();
                    dynamic.setDynamicType(DYNAMIC_TYPE_VIDEO);
                    dynamic.setVideoInfo(clipInfo);
                    // The goods, knowledge and circle extras pass through as given and may each be
                    // null.
                    dynamic.setGoodsBean(mVideoArguments.getParcelable("bundle_goods_bean"));
                    dynamic.setmKownledgeBean(mVideoArguments.getParcelable("bundle_kown_bean"));
                    CircleListBean circle = mVideoArguments.getParcelable("topic");
                    SendDynamicActivity.startToSendDynamicActivity(getContext(), dynamic, circle);
                }
                // Runs on both paths, after the event is posted or the next screen is started.
                mActivity.finish();
            }

            @Override
            public void onFailed(String message) {
                // The screen stays open, so the user can trim again.
                showSnackErrorMessage(message);
            }
        });
    }
}
