/*
 * Opens a dynamic's detail from a home feed row and checks what it shows and how commenting
 * behaves. Before each test a stub server is started and Ann is logged in. User 3, Bob, is also
 * inserted, so the stories made by story() show him as their author. openFirstRow drains the
 * intents recorded so far and taps the first dynamic row. It then builds DynamicDetailActivity
 * from the recorded intent and waits for the author info. snacks records snackbar texts as they
 * are added, and layOut gives the lists child views that text() can read.
 */
package com.evratix.thinksnsplus.modules.dynamic.detail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.dynamic.HomeDynamicListFragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A row of the home feed opens its dynamic's detail: the dynamic and its comments from the
 * server, newest first, and the input that comments on it.
 */
@RunWith(RobolectricTestRunner.class)
public class DynamicDetailActivityTest {

    /**
     * Started and filled for each test, stopped after it.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Called before any screen opens, so the snackbar checks here start from a known state.
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        server.insert("users", new JsonParser().parse("{\"id\":3,\"name\":\"Bob\"}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Polls at most 200 times, idling the main looper and sleeping 50 ms each time, so it waits
     * about 10 seconds at most. It returns quietly on timeout and leaves the failure to the
     * caller's assertions.
     */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
    }

    /**
     * The texts of the snackbars that the activity shows from now on, as they come (a snackbar
     * may come and go within one turn of the main looper).
     */
    public static List<String> snacks(Activity activity) {
        List<String> shown = new ArrayList<>();
        ((ViewGroup) activity.findViewById(android.R.id.content)).setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                // findViewById searches the child and its descendants; children that are not
                // snackbars give null and are ignored.
                TextView text = child.findViewById(android.support.design.R.id.snackbar_text);
                if (text != null) {
                    shown.add(text.getText().toString());
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        return shown;
    }

    static RecyclerView layOut(RecyclerView list) {
        // A spec of 0 is UNSPECIFIED mode with no size. The fixed 1080 by 5000 layout that follows
        // is what makes the RecyclerView create views for the rows.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 5000);
        return list;
    }

    /**
     * The home feed's rows once they show the server's dynamics (row 0 is the paper planes).
     */
    public static RecyclerView feedRows() throws InterruptedException {
        HomeDynamicListFragment feed = HomeActivityTest.openTab(R.id.ll_home, HomeDynamicListFragment.class);
        // Row 0 is the paper planes row, so the list is not read until the server's dynamics have
        // arrived.
        waitFor(() -> !feed.getListDatas().isEmpty());
        return layOut(feed.getView().findViewById(R.id.swipe_target));
    }

    private JsonObject story(String extra) {
        // extra is pasted straight into the JSON text, so it must begin with a comma, as in
        // ",\"feed_comment_count\":2".
        JsonObject feed = new JsonParser().parse("{\"user_id\":3,\"feed_content\":\"Rain on the roof\"" + extra + "}").getAsJsonObject();
        return server.insert("feeds", feed);
    }

    private DynamicDetailActivity openFirstRow() throws InterruptedException {
        // Empties the queue of recorded intents so that the next one read is the one the row tap
        // starts.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // drains the activities started before
        }
        // Child 1 is the first dynamic, because row 0 holds the paper planes.
        feedRows().getChildAt(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DynamicDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric only records started intents, so the detail screen is built from the
        // recorded one.
        DynamicDetailActivity activity = Robolectric.buildActivity(DynamicDetailActivity.class, intent).setup().get();
        waitFor(() -> activity.getContanierFragment().getCurrentDynamic().getUserInfoBean() != null);
        return activity;
    }

    private static String text(RecyclerView rows, int row, int id) {
        // Lays the list out again on every call, so rows added since the last read have views.
        return ((TextView) layOut(rows).getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void aFeedRowOpensItsDetailWhereTheUserComments() throws Exception {
        long feedId = story(",\"feed_comment_count\":2").get("id").getAsLong();
        for (String body : new String[]{"So loud", "Sounds cosy"}) {
            // The day number is the count of stored comments plus one: the first comment gets day
            // 1 and the second gets day 2, so "Sounds cosy" is the newer one.
            JsonObject comment = new JsonParser().parse("{\"user_id\":3,\"created_at\":\"2019-05-0" + (server.collection("comments").size() + 1)
                    + " 10:00:00\"}").getAsJsonObject();
            comment.addProperty("feed_id", feedId);
            comment.addProperty("body", body);
            server.insert("comments", comment);
        }

        DynamicDetailActivity activity = openFirstRow();
        DynamicDetailFragment detail = activity.getContanierFragment();
        waitFor(() -> detail.getListDatas().size() == 2);
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        // Row 0 is the dynamic itself; the comments follow it, newest first.
        assertEquals("Bob", text(rows, 0, R.id.tv_name));
        assertEquals("Rain on the roof", text(rows, 0, R.id.tv_content));
        assertEquals("Sounds cosy", text(rows, 1, R.id.tv_content));
        assertEquals("So loud", text(rows, 2, R.id.tv_content));

        // Starts listening before the send, so the success snackbar is caught even if it is gone
        // by the time the wait ends.
        List<String> snacks = snacks(activity);
        ((EditText) activity.findViewById(R.id.et_comment)).setText("Lovely");
        activity.findViewById(R.id.tv_comment_send).performClick();
        waitFor(() -> detail.getListDatas().size() == 3);

        assertEquals("Lovely", server.collection("comments").get(2).get("body").getAsString());
        // The stored comment carries 7 as its user_id, not the story author's 3.
        assertEquals(7, server.collection("comments").get(2).get("user_id").getAsLong());
        // The new comment goes to the top of the comments at row 1, above the two older ones.
        assertEquals("Lovely", text(rows, 1, R.id.tv_content));
        assertEquals("Ann", text(rows, 1, R.id.tv_name));
        // The count in the dynamic row grows from the seeded 2 to 3.
        assertEquals(activity.getString(R.string.dynamic_detail_comment_count, 3), text(rows, 0, R.id.tv_comment_count));
        assertEquals("", ((EditText) activity.findViewById(R.id.et_comment)).getText().toString());
        assertEquals(activity.getString(R.string.dynamic_comment_success), snacks.get(snacks.size() - 1));
    }

    @Test
    public void anEmptyCommentOrAnUnpaidTollSendsNothingAndPaidContentStaysHidden() throws Exception {
        // comment_paid 5 with an unpaid paid_node puts a toll on commenting and hides the content.
        story(",\"comment_paid\":5,\"paid_node\":{\"paid\":false}");

        DynamicDetailActivity activity = openFirstRow();
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        waitFor(() -> activity.getContanierFragment().getCurrentDynamic().getComment_paid() == 5);
        // The content row shows the paid placeholder in place of "Rain on the roof".
        assertEquals(activity.getString(R.string.dynamic_detail_paid_content), text(rows, 0, R.id.tv_content));

        List<String> snacks = snacks(activity);
        // Sending with the input still empty must only give the empty-comment snackbar.
        activity.findViewById(R.id.tv_comment_send).performClick();
        waitFor(() -> !snacks.isEmpty());
        assertEquals(activity.getString(R.string.dynamic_comment_empty), snacks.get(0));

        ((EditText) activity.findViewById(R.id.et_comment)).setText("Let me in");
        activity.findViewById(R.id.tv_comment_send).performClick();
        // The expected text is the balance message formatted with the gold name that
        // DynamicRepository gives for this app.
        String poor = activity.getString(R.string.widget_balance_not_enough, DynamicRepository.getGoldName(activity.getApplication()));
        waitFor(() -> snacks.contains(poor));
        assertEquals(poor, snacks.get(snacks.size() - 1));
        // Neither attempt, the empty one or the unpaid one, may store a comment.
        assertTrue(server.collection("comments").isEmpty());
    }
}
