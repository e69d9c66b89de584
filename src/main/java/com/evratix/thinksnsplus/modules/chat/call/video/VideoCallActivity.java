/*
 * Hosts VideoCallFragment and is started through its two static helpers. These put the user name
 * and, for an incoming call, the ringing flag into the intent; getFragment hands those extras to
 * the fragment unchanged.
 */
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

    /**
     * Rings for the call of the user of the id, to answer or refuse it.
     */
    public static void startIncomingCall(Context context, String username) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context such as
        // CallReceiver's; without the ringing flag the fragment reads false and places an outgoing
        // call instead.
        context.startActivity(new Intent(context, VideoCallActivity.class)
                .putExtra(VideoCallFragment.BUNDLE_USERNAME, username)
                .putExtra(VideoCallFragment.BUNDLE_IS_COMING_CALL, true)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    @Override
    protected Fragment getFragment() {
        return VideoCallFragment.newInstance(getIntent().getExtras());
    }

    /**
     * Nothing to inject: the fragment talks to the call manager directly.
     */
    @Override
    protected void componentInject() {
    }
}
