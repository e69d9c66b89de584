/*
 * Checks that the mask chooser loads the server's masks and returns the tapped one as its result.
 * The test seeds masks and a feed that uses one of them. It starts the chooser for a result from a
 * bare Activity, waits for the list to load and lays out the grid by hand. It then taps a cell and
 * reads the result the chooser set before finishing.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.MaskBean;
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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mask chooser lists the server's masks under the one last used; the mask tapped goes back
 * to the screen that started it.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseMaskActivityTest {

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
     * Stores a mask row with an empty icon and returns the object the server keeps.
     */
    private JsonObject mask(String name) {
        JsonObject mask = new JsonObject();
        mask.addProperty("mask_name", name);
        mask.addProperty("icon", "");
        return server.insert("masks", mask);
    }

    @Test
    public void theServersMasksAreListedAndTheOneTappedGoesBack() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // Fox is attached to a feed by user 7, the logged-in user's id, which gives the chooser a
        // mask last used to show in its header; Owl is only listed.
        JsonObject fox = mask("Fox");
        mask("Owl");
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", 7);
        feed.add("mask", fox);
        server.insert("feeds", feed);

        // A plain Activity is enough to call start. Robolectric then records the request, and its
        // intent builds the chooser.
        Activity sender = Robolectric.buildActivity(Activity.class).setup().get();
        ChooseMaskActivity.start(sender, 1101);
        Intent intent = shadowOf(sender).getNextStartedActivityForResult().intent;
        ChooseMaskActivity chooser = Robolectric.buildActivity(ChooseMaskActivity.class, intent).setup().get();
        RecyclerView grid = chooser.findViewById(R.id.swipe_target);
        // Polls up to 200 times, 50 ms apart, which is about 10 seconds. Each round idles the main
        // looper so that replies delivered there can fill the fragment's list.
        for (int i = 0; i < 200 && ((ChooseMaskFragment) chooser.getContanierFragment()).getListDatas().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // Without a measure and layout pass the RecyclerView has no children. The 1080 by 3000
        // pixel box is tall enough for the header and both cells.
        grid.measure(0, 0);
        grid.layout(0, 0, 1080, 3000);

        // the header row, then one cell a mask
        assertEquals("Fox", ((TextView) grid.getChildAt(0).findViewById(R.id.tv_mask_name)).getText().toString());
        // Child 0 is the header showing Fox, child 1 is the Fox cell and child 2 is the Owl cell.
        assertEquals("Owl", ((TextView) grid.getChildAt(2).findViewById(R.id.tv_mask_name)).getText().toString());
        grid.getChildAt(2).performClick();

        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        // The chosen mask comes back as a parcelable under the fragment's result key.
        MaskBean chosen = shadowOf(chooser).getResultIntent().getParcelableExtra(ChooseMaskFragment.RESULT_DATA_KEY);
        assertEquals("Owl", chosen.getMask_name());
    }
}
