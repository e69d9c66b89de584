/*
 * Tests the circle detail opened from the find tab's circle rank, and provides the waitFor and
 * openFromRank helpers used by the other circle and lottery tests. Setup seeds "Chess", created by
 * user 1 with two followers and one module, "Openings". The first test checks the module pager,
 * pinned dynamics listed first, and a join that makes Ann a member. The second turns on audited
 * joining and expects a request to the creator instead of a membership. The third taps join with
 * nobody logged in and expects a login snackbar.
 */
package com.evratix.thinksnsplus.modules.circle.detail.v2;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.find.FindFragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A circle opened from the find page's rank: what the server holds of it, and joining it.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleDetailActivityV2Test {

    private AppServer server;
    /**
     * Id of the seeded circle, used by feed and by the audited-join test.
     */
    private long chess;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        JsonObject circle = new JsonObject();
        circle.addProperty("name", "Chess");
        circle.addProperty("followers_count", 2);
        circle.addProperty("creator_user_id", 1);
        chess = server.insert("circles", circle).get("id").getAsLong();
        JsonObject module = new JsonObject();
        module.addProperty("title", "Openings");
        module.addProperty("topic_id", chess);
        // One module record, so the pager is expected to have exactly one page titled by it.
        server.insert("circle_modules", module);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Runs the main looper until condition holds, for at most five seconds.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * Opens the circle from the rank and waits until the server's circle shows.
     */
    public static CircleDetailActivityV2 openFromRank() throws InterruptedException {
        // Only one circle is seeded, so the first rank row is Chess; its name is the tap target.
        FindFragment find = HomeActivityTest.openTab(R.id.ll_find, FindFragment.class);
        ViewGroup rank = find.getView().findViewById(R.id.lsv_circle_rank);
        waitFor(() -> rank.getChildCount() > 0);
        rank.getChildAt(0).findViewById(R.id.tv_name).performClick();
        Intent intent = shadowOf(find.getActivity()).getNextStartedActivity();
        CircleDetailActivityV2 detail = Robolectric.buildActivity(CircleDetailActivityV2.class, intent).setup().get();
        TextView title = detail.findViewById(R.id.tv_toolbar_center);
        waitFor(() -> "Chess".equals(title.getText().toString()));
        return detail;
    }

    /**
     * Stores a dynamic by user 7 with the seeded circle as its topic; pinned sets hasTopTopicFeed.
     */
    private void feed(String content, boolean pinned) {
        JsonObject feed = new JsonObject();
        feed.addProperty("feed_content", content);
        feed.addProperty("user_id", 7);
        feed.addProperty("hasTopTopicFeed", pinned);
        JsonArray topics = new JsonArray();
        topics.add(server.find("circles", chess));
        feed.add("topics", topics);
        server.insert("feeds", feed);
    }

    @Test
    public void theCircleShowsWhatTheServerHoldsAndJoiningReachesIt() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        feed("Rules", true);
        feed("Gambits", false);
        CircleDetailActivityV2 detail = openFromRank();
        ViewPager modules = detail.findViewById(R.id.swipe_target);
        assertEquals(1, modules.getAdapter().getCount());
        assertEquals("Openings", modules.getAdapter().getPageTitle(0));
        // the module's page lists the circle's dynamics, the pinned ones first
        waitFor(() -> modules.getChildCount() > 0);
        RecyclerView rows = modules.getChildAt(0).findViewById(R.id.swipe_target);
        // The dynamics load asynchronously; the tall 5000 layout makes both rows get created.
        waitFor(() -> rows.getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        assertEquals("Rules", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        assertEquals("Gambits", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        TextView join = detail.findViewById(R.id.tv_circle_join);
        join.performClick();
        waitFor(() -> detail.getString(R.string.circle_detail_leave).equals(join.getText().toString()));
        // Exactly one membership exists, and it belongs to Ann, user 7.
        assertEquals(1, server.collection("circle_members").size());
        assertEquals(7, server.collection("circle_members").get(0).get("user_id").getAsInt());
        // the count comes with the circle as the server sends it after the join
        TextView members = detail.findViewById(R.id.tv_circle_members);
        waitFor(() -> "3 members".equals(members.getText().toString()));
    }

    @Test
    public void joiningACircleOfAuditedMembersAsksItsCreator() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // The join permission is changed on the record that find returns, before the circle is
        // opened. The test relies on the server serving that change.
        server.find("circles", chess).addProperty("join_permission", "afterAudit");
        CircleDetailActivityV2 detail = openFromRank();
        TextView join = detail.findViewById(R.id.tv_circle_join);
        join.performClick();
        waitFor(() -> detail.getString(R.string.circle_detail_applied).equals(join.getText().toString()));
        // The extra sleep and idle give the circle refreshed after the request time to arrive. The
        // following assertion then shows that the applied label survives that refresh.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        // the circle as the server sends it after the request still shows it waiting
        assertEquals(detail.getString(R.string.circle_detail_applied), join.getText().toString());
        assertTrue(server.collection("circle_members").isEmpty());
        // The request goes to user 1, the circle's creator.
        assertEquals(1, server.collection("friend_requests").get(0).get("target_id").getAsInt());
    }

    @Test
    public void aTouristIsAskedToLogInBeforeJoining() throws Exception {
        // No logIn call is made here, so the join is tried with nobody logged in.
        CircleDetailActivityV2 detail = openFromRank();
        detail.findViewById(R.id.tv_circle_join).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TextView snack = detail.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(detail.getString(R.string.widget_login_first), snack.getText().toString());
        // No membership was stored.
        assertTrue(server.collection("circle_members").isEmpty());
    }
}
