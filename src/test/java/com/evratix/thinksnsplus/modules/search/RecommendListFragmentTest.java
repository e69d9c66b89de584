/*
 * Tests the search default page's recommendations through a stub server. Bob is flagged
 * recommended among users and the circle Hikers is flagged among circles, so the page should list
 * exactly those two rows, person first. The page is hosted in a plain FragmentActivity. The test
 * then joins the circle and asks Bob to be a friend, checking the rows the server stores and the
 * member count the circle's row shows.
 */
package com.evratix.thinksnsplus.modules.search;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.search.defaultpage.RecommendListFragment;
import com.google.gson.JsonObject;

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
 * The search's default page: the people and circles that the server recommends; joining a circle
 * and asking someone to be a friend. No file opens the page, so the test hosts it in an activity.
 */
@RunWith(RobolectricTestRunner.class)
public class RecommendListFragmentTest {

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
    public void theRecommendedPeopleAndCirclesShowAndCanBeJoinedOrAsked() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // Bob (8) and Cid (9) both exist, but only Bob gets the recommended flag; if Cid were
        // listed, the count would pass 2 and the wait below would never end.
        HomeActivityTest.user(server, 8, "Bob");
        HomeActivityTest.user(server, 9, "Cid");
        server.find("users", 8).addProperty("recommended", true);
        JsonObject circle = new JsonObject();
        circle.addProperty("name", "Hikers");
        circle.addProperty("creator_user_id", 9);
        // Circles use their own flag name, hasRecommended, and Cid is the creator.
        circle.addProperty("hasRecommended", true);
        server.insert("circles", circle);

        RecommendListFragment page = new RecommendListFragment();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its view exists by the time the data
        // arrives.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        // Loading is asynchronous; the two expected rows are Bob and Hikers.
        HomeActivityTest.waitFor(() -> page.getListDatas().size() == 2);
        RecyclerView rows = page.getView().findViewById(R.id.swipe_target);
        // The RecyclerView creates no children until it is measured and laid out; a 1080 by 5000
        // box is large enough for both rows to become children 0 and 1.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        assertEquals("Bob", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        assertEquals("Hikers", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_circle_name)).getText().toString());

        rows.getChildAt(1).findViewById(R.id.iv_circle_follow).performClick();
        HomeActivityTest.waitFor(() -> !server.collection("circle_members").isEmpty());
        // After the membership row reaches the server, the circle row's member text is polled
        // until it reads 1 members, the count once Ann has joined.
        HomeActivityTest.waitFor(() -> ((TextView) rows.getChildAt(1).findViewById(R.id.tv_circle_fans)).getText().toString().equals("1 members"));

        rows.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // Asking to be a friend shows a confirmation popup; tv_sure in the latest popup window
        // confirms it, and the request is expected on the server only after that.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_sure).performClick();
        HomeActivityTest.waitFor(() -> !server.collection("friend_requests").isEmpty());
        // The request targets Bob, id 8.
        assertEquals(8, server.collection("friend_requests").get(0).get("target_id").getAsLong());
    }
}
