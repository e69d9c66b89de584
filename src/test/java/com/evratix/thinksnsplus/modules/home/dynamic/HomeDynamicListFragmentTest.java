/*
 * Tests the home tab's story feed, reached through HomeActivityTest.openTab, with feeds inserted
 * into a fresh AppServer for each test; a plane value of 1 marks a paper plane and 0 an ordinary
 * story. show stores the fragment and its activity in fields the tests share, and layOut turns the
 * list into laid-out rows. nextStarted waits for any activity start on the application and then
 * consumes it. The local waitFor polls like HomeActivityTest.waitFor but returns without failing,
 * leaving the verdict to the assertions that follow.
 */
package com.evratix.thinksnsplus.modules.home.dynamic;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.DynamicDetailBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivity;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home story feed as the home tab of the home shell shows it: the stories the server holds,
 * the paper plane header that catches a plane, and the tip row to the mask rules.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDynamicListFragmentTest {

    private AppServer server;
    private FragmentActivity activity;
    private HomeDynamicListFragment fragment;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Every feed belongs to user 1, and plane sets whether it is a paper plane.
     */
    private void feed(String content, int plane) {
        JsonObject feed = new JsonObject();
        feed.addProperty("feed_content", content);
        feed.addProperty("user_id", 1);
        feed.addProperty("plane", plane);
        server.insert("feeds", feed);
    }

    /**
     * Called after the feeds are inserted, so the first load sees them.
     */
    private void show() {
        fragment = HomeActivityTest.openTab(R.id.ll_home, HomeDynamicListFragment.class);
        activity = fragment.getActivity();
    }

    /**
     * Lays the list out, so its header and rows exist as views.
     */
    private RecyclerView layOut() {
        RecyclerView list = fragment.getView().findViewById(R.id.swipe_target);
        assertTrue("The list is not shown", list.isShown());
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    private Intent nextStarted() throws InterruptedException {
        // Peeks until an intent is queued, then consumes it; if none arrives within about ten
        // seconds, this returns null.
        waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void theFeedShowsTheStoriesNewestFirstUnderThePlanes() throws Exception {
        feed("first story", 0);
        feed("second story", 0);
        feed("a paper plane", 1);
        show();
        // Three feeds go in, but only the two stories are expected as list data; the plane is not.
        waitFor(() -> fragment.getListDatas().size() == 2);

        assertEquals("second story", fragment.getListDatas().get(0).getFeed_content());
        RecyclerView list = layOut();
        // Child 0 is the plane header, so the newest story is child 1.
        assertEquals("second story", ((TextView) list.getChildAt(1).findViewById(R.id.tv_content)).getText().toString());

        activity.findViewById(R.id.ll_home_tip).performClick();
        assertEquals(MaskRuleActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void catchingAPlaneOpensTheFirstPlaneOfARandomPage() throws Exception {
        // 15 * 14 = 210 planes, which fills fourteen pages if a page holds the 15 planes the size
        // check below expects.
        for (int i = 0; i < 15 * 14; i++) {
            feed("plane " + i, 1);
        }
        show();
        layOut();
        activity.findViewById(R.id.fl_plane).performClick();

        Intent detail = nextStarted();
        assertEquals(DynamicDetailActivity.class.getName(), detail.getComponent().getClassName());
        List<DynamicDetailBean> planes = detail.getParcelableArrayListExtra(DynamicDetailActivity.BUNDLE_DYNAMIC_LIST);
        assertEquals(15, planes.size());
        // The id extra is the first plane of the page that was sent.
        assertEquals(planes.get(0).getId().longValue(), detail.getLongExtra(DynamicDetailActivity.BUNDLE_DYNAMIC_ID, 0));
        assertTrue(planes.get(0).getFeed_content().startsWith("plane"));
    }

    @Test
    public void noPlaneToCatchSaysSo() throws Exception {
        show();
        layOut();
        // A message of an earlier test's screen, answered late, would hold this one back.
        MaskRuleActivityTest.forgetSnackbars();
        activity.findViewById(R.id.fl_plane).performClick();
        waitFor(() -> activity.findViewById(android.support.design.R.id.snackbar_text) != null);

        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        // With no planes on the server, the snackbar is expected to carry the tip_no_plane_dynamic
        // text.
        assertEquals(activity.getString(R.string.tip_no_plane_dynamic), snack.getText().toString());
    }
}
