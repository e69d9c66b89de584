/*
 * Runs the video call screen under Robolectric against an in-process AppServer whose "chat_calls"
 * collection holds each call as a JSON object with from, to and state. Outgoing calls start from
 * the chat's video icon. The test then changes the stored state to act as the other device, and
 * polls the screen's state label until the screen catches up. Incoming calls are inserted into the
 * collection, and the test polls until the app starts the call screen on its own. Every test
 * begins and ends logged out of the chat SDK, so no session carries from one test into the next.
 */
package com.evratix.thinksnsplus.modules.chat.call.video;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.ChatActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
 * A video call from a private chat rings on the called user's device (played here through the
 * server stand-in's store), which refuses or answers it; the call ends when hung up. A call to the
 * logged-in user rings here, in the screen's incoming form, and is answered or refused.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoCallActivityTest {

    /**
     * A fresh server for each test, created in startServer and stopped in stopServer.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // EMClient is reached through getInstance, so a session from an earlier test in the same
        // process would survive without this logout.
        EMClient.getInstance().logout(true);
    }

    @After
    public void stopServer() {
        EMClient.getInstance().logout(true);
        server.stop();
    }

    /**
     * The screen's call state once it shows text (or after 10 s).
     */
    private static String stateOnceItIs(VideoCallActivity activity, String text) throws InterruptedException {
        // Runs up to 200 passes of 50 ms, about 10 s, and stops early once the label matches. It
        // returns the label whatever it shows, so on a timeout the caller's assertEquals reports
        // the last state seen instead of hanging.
        TextView state = activity.findViewById(R.id.tv_call_state);
        for (int i = 0; i < 200 && !text.equals(state.getText().toString()); i++) {
            // Idling runs the main-thread work already posted, which is where the label changes.
            // The sleep gives background work time to notice the server's change.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return state.getText().toString();
    }

    @Test
    public void aCallFromAChatIsRefusedOrAnsweredAndEnds() throws Exception {
        // User 7 calls user 8, and 7 is the one logged in.
        ChatActivityTest.user(server, 7, "Ann");
        ChatActivityTest.user(server, 8, "Bob");
        ChatActivityTest.logIn(7);
        ChatActivity chat = ChatActivityTest.openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), "8", 1, null));
        chat.findViewById(R.id.iv_chat_video_call).performClick();
        // The screen is built from the intent the chat's click started, so it gets exactly the
        // extras the chat passes.
        VideoCallActivity refused = Robolectric.buildActivity(VideoCallActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        // Just after setup the caller sees the connecting text and no answer row, because
        // answering belongs to the called side.
        assertEquals(refused.getString(R.string.call_connecting), ((TextView) refused.findViewById(R.id.tv_call_state)).getText().toString());
        assertEquals(View.GONE, refused.findViewById(R.id.ll_answer_call).getVisibility());
        // Bob's device refuses the call that rings there
        JsonObject call = server.collection("chat_calls").get(0);
        assertEquals("7 to 8", call.get("from").getAsString() + " to " + call.get("to").getAsString());
        // The stored object is changed in place to act as the callee's refusal. The screen must
        // notice it by itself, which stateOnceItIs waits for.
        call.addProperty("state", "refused");
        assertEquals(refused.getString(R.string.call_refused), stateOnceItIs(refused, refused.getString(R.string.call_refused)));
        // A refused call closes the caller's screen.
        assertTrue(refused.isFinishing());

        // A second call from the same chat is stored at index 1, after the refused one.
        chat.findViewById(R.id.iv_chat_video_call).performClick();
        VideoCallActivity activity = Robolectric.buildActivity(VideoCallActivity.class, shadowOf(chat).getNextStartedActivity()).setup().get();
        server.collection("chat_calls").get(1).addProperty("state", "answered");
        assertEquals(activity.getString(R.string.call_in_progress), stateOnceItIs(activity, activity.getString(R.string.call_in_progress)));
        // The chronometer becomes visible once the call is in progress.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.chronometer).getVisibility());
        activity.findViewById(R.id.btn_hangup_call).performClick();
        // lets the click listener take clicks again
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.call_ended), stateOnceItIs(activity, activity.getString(R.string.call_ended)));
        // Hanging up writes "ended" back into the stored call.
        assertEquals("ended", server.collection("chat_calls").get(1).get("state").getAsString());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCallRingsForTheCalledUserWhoAnswersOrRefusesIt() throws Exception {
        ChatActivityTest.user(server, 7, "Ann");
        ChatActivityTest.user(server, 8, "Bob");
        ChatActivityTest.logIn(8);
        // Ann calls Bob from her device
        JsonObject call = new JsonParser().parse("{\"from\":\"7\",\"to\":\"8\",\"state\":\"ringing\"}").getAsJsonObject();
        // Logged in as 8, so the stored call from 7 rings on this device.
        VideoCallActivity activity = ringing(call);
        // the ringing screen says the call's state as the caller's screen does
        assertEquals(activity.getString(R.string.call_connected), stateOnceItIs(activity, activity.getString(R.string.call_connected)));
        // The incoming form shows both the answer and the refuse rows, while on the caller's
        // screen the answer row is gone.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_answer_call).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_refuse_call).getVisibility());
        activity.findViewById(R.id.btn_answer_call).performClick();
        // lets the click listener take clicks again
        ShadowLooper.idleMainLooper();
        assertEquals(activity.getString(R.string.call_in_progress), stateOnceItIs(activity, activity.getString(R.string.call_in_progress)));
        // The screen wrote "answered" into the same object the server stores, so the test reads it
        // straight from call.
        assertEquals("answered", call.get("state").getAsString());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_answer_call).getVisibility());
        activity.findViewById(R.id.btn_hangup_call).performClick();
        ShadowLooper.idleMainLooper();
        // Hanging up after answering moves the stored state to "ended".
        assertEquals("ended", call.get("state").getAsString());

        // The second call uses a new object, because the first one is already ended.
        JsonObject again = new JsonParser().parse("{\"from\":\"7\",\"to\":\"8\",\"state\":\"ringing\"}").getAsJsonObject();
        VideoCallActivity refused = ringing(again);
        refused.findViewById(R.id.btn_refuse_call).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(refused.getString(R.string.call_refused), stateOnceItIs(refused, refused.getString(R.string.call_refused)));
        assertEquals("refused", again.get("state").getAsString());
        // Refusing also closes the called side's screen.
        assertTrue(refused.isFinishing());
    }

    @Test
    public void aCallLeftWhileItRingsEndsOnBothSides() throws Exception {
        ChatActivityTest.user(server, 7, "Ann");
        ChatActivityTest.user(server, 8, "Bob");
        ChatActivityTest.logIn(7);
        ChatActivity chat = ChatActivityTest.openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), "8", 1, null));
        chat.findViewById(R.id.iv_chat_video_call).performClick();
        // The screen is left before the callee acts by driving it through pause, stop and destroy.
        // The outgoing call must then be stored as "ended".
        Robolectric.buildActivity(VideoCallActivity.class, shadowOf(chat).getNextStartedActivity()).setup().pause().stop().destroy();
        assertEquals("ended", server.collection("chat_calls").get(0).get("state").getAsString());

        // a call that rings here and is left unanswered is refused
        ChatActivityTest.logIn(8);
        JsonObject call = new JsonParser().parse("{\"from\":\"7\",\"to\":\"8\",\"state\":\"ringing\"}").getAsJsonObject();
        // Storing the call is what makes the app ring. Nothing here starts the screen directly.
        server.insert("chat_calls", call);
        Intent ringing = null;
        // The same wait as in ringing, written out here because this screen gets destroyed rather
        // than returned.
        for (int i = 0; i < 200 && ringing == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // Leaving the ringing screen unanswered must store "refused".
        Robolectric.buildActivity(VideoCallActivity.class, ringing).setup().pause().stop().destroy();
        assertEquals("refused", call.get("state").getAsString());
    }

    /**
     * The call screen that rings here once the server stand-in keeps call.
     */
    private VideoCallActivity ringing(JsonObject call) throws InterruptedException {
        // The app is expected to notice the inserted call and start the call screen; the loop
        // waits up to about 10 s for that.
        server.insert("chat_calls", call);
        Intent ringing = null;
        for (int i = 0; i < 200 && ringing == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            // getNextStartedActivity stays null until the app starts an activity, and the first
            // non-null intent ends the loop.
            ringing = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        return Robolectric.buildActivity(VideoCallActivity.class, ringing).setup().get();
    }
}
