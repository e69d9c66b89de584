/*
 * Checks that the notifications screen shows only user 7's notifications, newest first, and that
 * opening it marks them read on the server. The notification helper returns the stored object, so
 * the test can watch its read flag change after the screen loads.
 */
package com.evratix.thinksnsplus.modules.home.message;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.notifacationlist.NotificationActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * No screen of the first commit opens the notifications: they open through their own activity.
 * The user's notifications show, newest first, and are then read.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Each notification starts unread. The returned object is the one whose read flag the test
     * later polls.
     */
    private JsonObject notification(long userId, String content) {
        JsonObject notification = new JsonObject();
        notification.addProperty("user_id", userId);
        notification.addProperty("content", content);
        notification.addProperty("read", false);
        return server.insert("notifications", notification);
    }

    @Test
    public void theUsersNotificationsShowAndAreRead() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        JsonObject welcome = notification(7, "Welcome");
        // User 8's notification must neither appear in the rows nor be marked read.
        JsonObject others = notification(8, "Hello Bob");
        JsonObject featured = notification(7, "Your story is featured");

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();

        // featured was inserted last and is expected first; others is absent.
        assertEquals(Arrays.asList("Your story is featured", "Welcome"), HomeActivityTest.rowTexts(activity, R.id.tv_content));
        // Polls at most 100 times, 50 ms apart, without idling the looper, until featured is read.
        // welcome is then expected read as well.
        for (int i = 0; i < 100 && !featured.get("read").getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(featured.get("read").getAsBoolean());
        assertTrue(welcome.get("read").getAsBoolean());
        assertFalse(others.get("read").getAsBoolean());
    }
}
