/*
 * Checks that the feed view settings screen loads the logged-in user's stored row into two check
 * boxes, and that toggling one saves the row. Both waits poll with real sleeps and idle the main
 * looper, since replies from the server arrive off the main thread.
 */
package com.evratix.thinksnsplus.modules.dynamic.view;

import android.widget.CheckBox;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The feed view settings show the user's setting on the server; a switch saves both.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicViewSettingActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theSwitchesShowTheServersSettingAndATapSavesIt() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // A feed_views row for user 7: half-friend feeds on, mask feeds off.
        JsonObject view = new JsonObject();
        view.addProperty("user_id", 7);
        view.addProperty("v_half", 1);
        view.addProperty("v_mask", 0);
        server.insert("feed_views", view);

        DynamicViewSettingActivity activity = Robolectric.buildActivity(DynamicViewSettingActivity.class).setup().get();
        CheckBox half = activity.findViewById(R.id.cb_view_half_friend_feed);
        CheckBox mask = activity.findViewById(R.id.cb_view_mask_feed);
        // The half box becoming checked is the sign that loading finished, since it starts
        // unchecked. The loop gives up after about 10 seconds.
        for (int i = 0; i < 200 && !half.isChecked(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(half.isChecked());
        assertFalse(mask.isChecked());

        mask.performClick();
        // The server updates the inserted object in place, so polling its v_mask field sees the
        // save.
        for (int i = 0; i < 200 && view.get("v_mask").getAsInt() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, view.get("v_mask").getAsInt());
        // v_half is still 1, so the save did not reset the setting that was left alone.
        assertEquals(1, view.get("v_half").getAsInt());
    }
}
