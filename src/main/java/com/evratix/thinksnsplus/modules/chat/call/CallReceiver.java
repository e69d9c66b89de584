/*
 * Turns an incoming-call broadcast into the video call screen, passing its "from" extra as the
 * caller's name; a broadcast without that extra passes null.
 */
package com.evratix.thinksnsplus.modules.chat.call;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.evratix.thinksnsplus.modules.chat.call.video.VideoCallActivity;

/**
 * Hears the chat's incoming calls (its broadcast with the caller as "from") and opens the call
 * screen to answer or refuse them.
 */
public class CallReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VideoCallActivity.startIncomingCall(context, intent.getStringExtra("from"));
    }
}
