/*
 * Checks that the find tab shows the server's circles as a weekly rank, with Chess ahead of
 * Hiking, and that tapping a ranked name starts the circle detail screen for that circle. A new
 * AppServer is started before each test and stopped after it, so the circles added by insertCircle
 * belong to one test only. The rows fill only after the server answers, so the test polls the main
 * looper until they appear.
 */
package com.evratix.thinksnsplus.modules.home.find;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailFragmentV2;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The circles' weekly rank on the find tab of the home shell.
 */
@RunWith(RobolectricTestRunner.class)
public class FindFragmentTest {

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
     * Builds a circle from a name and follower count, with creator id 1, inserts it into "circles"
     * and returns the id the server put on the stored object.
     */
    private long insertCircle(String name, int members) {
        JsonObject circle = new JsonObject();
        circle.addProperty("name", name);
        circle.addProperty("followers_count", members);
        circle.addProperty("creator_user_id", 1);
        return server.insert("circles", circle).get("id").getAsLong();
    }

    @Test
    public void theRankShowsTheServersRankedCirclesAndATapOpensTheCircle() throws Exception {
        // Hiking gets 3 followers and Chess 9. The expected first row is Chess, the circle with
        // more followers.
        insertCircle("Hiking", 3);
        long chess = insertCircle("Chess", 9);

        FindFragment find = HomeActivityTest.openTab(R.id.ll_find, FindFragment.class);
        ViewGroup rank = find.getView().findViewById(R.id.lsv_circle_rank);
        // Polls at most 100 times, 50 ms apart (about 5 s), and runs pending main-looper tasks
        // each round until a row exists. If no row appears, getChildAt(0) returns null and the
        // next line fails.
        for (int i = 0; i < 100 && rank.getChildCount() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        TextView first = rank.getChildAt(0).findViewById(R.id.tv_name);
        // The expected text puts the name Chess and rank 1 inside fixed wording.
        assertEquals("Chess周榜排名1名", first.getText().toString());

        first.performClick();
        Intent intent = shadowOf(find.getActivity()).getNextStartedActivity();
        assertEquals(CircleDetailActivityV2.class.getName(), intent.getComponent().getClassName());
        // The extra must carry the id the server gave Chess. The default 0 would mean the id never
        // reached the intent.
        assertEquals(chess, intent.getLongExtra(CircleDetailFragmentV2.CIRCLE_ID, 0));
    }
}
