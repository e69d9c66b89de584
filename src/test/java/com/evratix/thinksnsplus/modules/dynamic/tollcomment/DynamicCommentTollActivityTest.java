/*
 * Covers the comment toll screen for a dynamic owned by the logged-in user (id 7) and for one
 * owned by user 8. Each test seeds a feed row, opens the screen for that feed id, enters a price
 * and confirms. It then waits through awaitSnack for the outcome message and reads the server's
 * feed row, which the server changes in place, to see whether a price was stored.
 */
package com.evratix.thinksnsplus.modules.dynamic.tollcomment;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The comment toll screen sets the price of commenting on the user's own dynamic; the server
 * refuses it for another's dynamic, and the screen says why.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicCommentTollActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Clears snackbar state left by earlier tests before any screen is built, so awaitSnack
        // cannot match a stale message.
        MaskRuleActivityTest.forgetSnackbars();
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Stores a feed with the given owner and returns the server's copy, which the tests read later
     * for comment_paid.
     */
    private JsonObject feedOf(long userId) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", userId);
        feed.addProperty("feed_content", "A story");
        return server.insert("feeds", feed);
    }

    /**
     * Starts the screen from the application context, then builds the activity from the intent
     * that start queued.
     */
    private static DynamicCommentTollActivity open(long feedId) {
        DynamicCommentTollActivity.start(RuntimeEnvironment.getApplication(), feedId);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        DynamicCommentTollActivity activity = Robolectric.buildActivity(DynamicCommentTollActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Checks up to 200 times. Each round advances the main looper's clock by 50 ms and also sleeps
     * 50 ms of real time so that background replies can arrive. That gives about 10 seconds of
     * both before the test fails. It returns as soon as the snackbar text matches exactly.
     */
    public static void awaitSnack(Activity activity, String text) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            // the clock runs on too: the loading snackbar has to go before the next shows
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
            if (snack != null && text.equals(snack.getText().toString())) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("No snackbar says " + text);
    }

    @Test
    public void theChosenPriceReachesTheServer() throws Exception {
        JsonObject feed = feedOf(7);
        DynamicCommentTollActivity activity = open(feed.get("id").getAsLong());
        TextView confirm = activity.findViewById(R.id.bt_top);
        // Confirm stays disabled until a price is chosen.
        assertFalse(confirm.isEnabled());

        // The second preset price, which the final assertion expects to be stored as 5.
        activity.findViewById(R.id.rb_two).performClick();
        assertTrue(confirm.isEnabled());
        confirm.performClick();

        awaitSnack(activity, activity.getString(R.string.dynamic_comment_toll_success));
        assertEquals(5, feed.get("comment_paid").getAsInt());
    }

    @Test
    public void anotherUsersDynamicKeepsItsPriceAndTheScreenSaysWhy() throws Exception {
        JsonObject feed = feedOf(8);
        DynamicCommentTollActivity activity = open(feed.get("id").getAsLong());
        ((EditText) activity.findViewById(R.id.et_input)).setText("3");
        activity.findViewById(R.id.bt_top).performClick();

        awaitSnack(activity, "Only its author can set a dynamic's comment toll");
        // The refused request leaves the field absent, not set to zero.
        assertFalse(feed.has("comment_paid"));
    }
}
