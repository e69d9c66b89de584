/*
 * Opens the video list with one feed posted at a place, taps the location icon on its card, and
 * checks the screen the app starts. The intent must target LookLocationActivity, which must show
 * the feed's address text and its coordinates.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import android.content.Intent;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.dynamic.list.video.DynamicVideoListFragment;
import com.evratix.thinksnsplus.modules.dynamic.list.video.DynamicVideoListFragmentTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A video card's location icon shows the place the video was posted at.
 */
@RunWith(RobolectricTestRunner.class)
public class LookLocationActivityTest {

    /**
     * A fresh server for each test.
     */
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
    public void theLocationIconShowsThePlaceOfTheVideo() throws Exception {
        server.insert("feeds", DynamicVideoListFragmentTest.dynamic("Night market", "Nanjing Road"));
        DynamicVideoListFragment videos = DynamicVideoListFragmentTest.openGuangJieVideos();

        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drains the activities started before
        }
        // After the drain, the next started intent can only come from this click.
        DynamicVideoListFragmentTest.shownCards(videos).getChildAt(0).findViewById(R.id.iv_location).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LookLocationActivity.class.getName(), intent.getComponent().getClassName());
        LookLocationActivity look = Robolectric.buildActivity(LookLocationActivity.class, intent).setup().get();

        assertEquals("Nanjing Road", ((TextView) look.findViewById(R.id.tv_location_address)).getText().toString());
        // Latitude then longitude, each with six decimals and joined by a comma and a space, so
        // 31.2304 shows as 31.230400.
        assertEquals("31.230400, 121.473700", ((TextView) look.findViewById(R.id.tv_location_position)).getText().toString());
    }
}
