package com.evratix.thinksnsplus.modules.chat.call.video;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

/**
 * The screen of a video call with a user; it has no presenter of its own.
 */
public class VideoCallActivity extends TSActivity {

    /**
     * Calls the user of the id.
     */
    public static void startVideoCall(Context context, String username) {
        context.startActivity(new Intent(context, VideoCallActivity.class)
                .putExtra(VideoCallFragment.BUNDLE_USERNAME, username));
    }

    @Override
    protected Fragment getFragment() {
        return VideoCallFragment.newInstance(getIntent().getExtras());
    }

    @Override
    protected void componentInject() {
    }
}
