package com.evratix.thinksnsplus.modules.chat.call.video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.ChatActivityTest;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video call from a private chat: it connects, is answered and ends when hung up.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        EMClient.getInstance().logout(true);
    }

    @After
    public void stopServer() {
        EMClient.getInstance().logout(true);
        server.stop();
    }

    @Test
    public void aCallFromAChatConnectsAndEnds() throws Exception {
        ChatActivityTest.user(server, 7, "Ann");
        ChatActivityTest.user(server, 8, "Bob");
        ChatActivityTest.logIn(7);
        ChatActivity chat = ChatActivityTest.openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), "8", 1, null));
        chat.findViewById(R.id.iv_chat_video_call).performClick();
        Intent call = shadowOf(chat).getNextStartedActivity();
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, call).setup().get();

        TextView state = activity.findViewById(R.id.tv_call_state);
        assertEquals(activity.getString(R.string.call_in_progress), state.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chronometer).getVisibility());
        activity.findViewById(R.id.btn_hangup_call).performClick();
        // lets the click listener take clicks again
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.call_ended), state.getText().toString());
        assertTrue(activity.isFinishing());
    }
}
