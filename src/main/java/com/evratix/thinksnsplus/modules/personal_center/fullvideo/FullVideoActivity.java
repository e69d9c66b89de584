/*
 * Plays one video full screen. start puts the video resource's URL in the intent, and onCreate
 * loads that URL into a VideoView and starts playback at once.
 */
package com.evratix.thinksnsplus.modules.personal_center.fullvideo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.VideoView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;

/**
 * Plays a stored video (its resource's address) full screen.
 */
public class FullVideoActivity extends Activity {

    private static final String BUNDLE_URL = "url";

    public static void start(Context context, DynamicDetailBean.Video video) {
        // No NEW_TASK flag is added, unlike PersonalCenterActivity.start, so the caller's context
        // should be an Activity. video.getResource() must not be null.
        context.startActivity(new Intent(context, FullVideoActivity.class)
                .putExtra(BUNDLE_URL, video.getResource().getUrl()));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_play);
        // The layout has a delete control, which is hidden here because this screen only plays.
        findViewById(R.id.tv_video_delete).setVisibility(View.GONE);
        VideoView video = findViewById(R.id.video_view);
        // The URL string goes straight to setVideoPath, and playback starts without any controller
        // attached.
        video.setVideoPath(getIntent().getStringExtra(BUNDLE_URL));
        video.start();
    }
}
