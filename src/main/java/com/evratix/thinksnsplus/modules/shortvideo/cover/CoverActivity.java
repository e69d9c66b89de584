/*
 * Plays the first video path it was started with. The delete button ends it with RESULT_OK, which
 * tells the caller to drop the video; going back leaves the default RESULT_CANCELED.
 */
package com.evratix.thinksnsplus.modules.shortvideo.cover;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.VideoView;

import com.evratix.thinksnsplus.R;

import java.util.ArrayList;

/**
 * Plays a local video chosen for a cover (the first path given); its delete button drops the
 * video, answering the caller's request 1999 with RESULT_OK.
 */
public class CoverActivity extends Activity {

    private static final String BUNDLE_PATHS = "paths";
    /**
     * The request code the caller checks in its result.
     */
    public static final int REQUEST_COVER = 1999;

    /**
     * The flags tell a video from pictures, a re-pick and a pick outside a dynamic; a video is
     * what this screen plays.
     */
    public static void start(Activity activity, ArrayList<String> paths, boolean isVideo, boolean isReload, boolean isDynamic) {
        activity.startActivityForResult(new Intent(activity, CoverActivity.class)
                .putStringArrayListExtra(BUNDLE_PATHS, paths), REQUEST_COVER);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        VideoView video = findViewById(R.id.video_view);
        // The paths list must hold at least one entry, or this throws. Only the first path is
        // played.
        video.setVideoPath(getIntent().getStringArrayListExtra(BUNDLE_PATHS).get(0));
        video.start();
        findViewById(R.id.tv_video_delete).setOnClickListener(v -> {
            // No data goes back; the result code alone tells the caller to delete.
            setResult(RESULT_OK);
            finish();
        });
    }
}
