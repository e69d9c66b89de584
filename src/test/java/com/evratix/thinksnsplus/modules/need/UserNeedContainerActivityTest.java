/*
 * Checks the help center opened from the mine tab, whose two pages list the needs the user
 * published and the ones they applied for. Tests seed feeds and applications through the static
 * helpers feed and apply, which other test classes reuse, then read rows through firstRow or
 * HomeActivityTest.shownRows. An accepted application is settled through a popup and rated through
 * a score dialog, and each step is checked against the state the stub server stores on the
 * application.
 */
package com.evratix.thinksnsplus.modules.need;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.need.user.UserNeedDynamicListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's help entry opens the help center: the needs the user published and applied for.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNeedContainerActivityTest {

    /**
     * Fresh stub server for each test.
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

    /**
     * Inserts a feed and returns the id the server gave it; a null rowTable makes a plain story
     * rather than a need.
     */
    public static long feed(AppServer server, long userId, String rowTable, String content) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", userId);
        feed.addProperty("row_table", rowTable);
        feed.addProperty("feed_content", content);
        return server.insert("feeds", feed).get("id").getAsLong();
    }

    /**
     * Returns the stored application; the tests poll it for the states the server writes into it
     * later.
     */
    public static JsonObject apply(AppServer server, long feedId, long userId, int applyState) {
        JsonObject apply = new JsonObject();
        apply.addProperty("feed_id", feedId);
        apply.addProperty("user_id", userId);
        apply.addProperty("apply_state", applyState);
        return server.insert("need_applies", apply);
    }

    /**
     * The first row of the help center's page of the type ("publish" or "apply"), laid out anew.
     */
    public static View firstRow(UserNeedContainerActivity activity, String type) throws InterruptedException {
        // Waits until the page of that type has shown its rows before the views are looked up.
        HomeActivityTest.shownRows(activity, page -> type.equals(((UserNeedDynamicListFragment) page).getDynamicType()));
        // Every child page of the container is taken to be a list page, and its type decides the
        // match.
        for (Fragment page : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
            if (type.equals(((UserNeedDynamicListFragment) page).getDynamicType())) {
                RecyclerView rows = page.getView().findViewById(R.id.swipe_target);
                // Robolectric draws nothing on its own, so the list is measured and laid out on a
                // 1080 by 5000 area to make it build its row views.
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 5000);
                return rows.getChildAt(0);
            }
        }
        // Reached only when no page has the type, so a wrong type string fails loudly.
        throw new AssertionError("No page " + type);
    }

    @Test
    public void anAcceptedApplicationIsSettledAndTheNeedsOwnerRated() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // User 8 owns the need and the logged-in user 7 applied; state 200 is the accepted state
        // the test starts from.
        JsonObject apply = apply(server, feed(server, 8, "need", "Paint my fence"), 7, 200);
        UserNeedContainerActivity activity = HomeActivityTest.openFromMineTab(R.id.ll_help, UserNeedContainerActivity.class);

        firstRow(activity, "apply").performClick();
        // The popup's right button confirms the settling.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ppw_bottom_right).performClick();
        // Settling moves the stored state from 200 to 201.
        waitFor(() -> apply.get("apply_state").getAsInt() == 201);
        View row = firstRow(activity, "apply");
        // Retries at most 100 times 50 ms, about five seconds, laying the list out again each time
        // because the old row view may be replaced.
        for (int tries = 0; tries < 100 && !"Done".equals(((TextView) row.findViewById(R.id.tv_time)).getText().toString()); tries++) {
            Thread.sleep(50); // the row changes once the server's answer is back
            row = firstRow(activity, "apply");
        }
        assertEquals("Done", ((TextView) row.findViewById(R.id.tv_time)).getText().toString());

        row.performClick();
        AlertDialog scores = ShadowAlertDialog.getLatestAlertDialog();
        // Item index 3 is stored as score 4, one more than the index.
        shadowOf(scores).clickOnItem(3);
        waitFor(() -> !server.collection("need_evaluations").isEmpty());
        JsonObject evaluation = server.collection("need_evaluations").get(0);
        // The rating goes to the need's owner, user 8, not to the applicant.
        assertEquals(8, evaluation.get("user_id").getAsLong());
        assertEquals(4, evaluation.get("score").getAsInt());
        // Rating moves the state on to 203.
        assertEquals(203, apply.get("apply_state").getAsInt());
    }

    @Test
    public void theHelpEntryShowsTheNeedsTheUserPublishedAndAppliedFor() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        feed(server, 7, "need", "Fix my bike");
        // Neither this plain story nor the other user's need below may appear on the pages.
        feed(server, 7, null, "A plain story");
        // The applied-for feed is of type help, yet it still shows on the apply page.
        apply(server, feed(server, 8, "help", "Walk my dog"), 7, 200);
        feed(server, 8, "need", "Paint my fence");

        UserNeedContainerActivity activity = HomeActivityTest.openFromMineTab(R.id.ll_help, UserNeedContainerActivity.class);

        assertEquals(activity.getString(R.string.help_center),
                ((TextView) activity.findViewById(R.id.tv_toolbar_center)).getText().toString());
        // shownRows joins the row texts each followed by a semicolon, so exactly one row is
        // expected.
        assertEquals("Fix my bike;", HomeActivityTest.shownRows(activity,
                page -> "publish".equals(((UserNeedDynamicListFragment) page).getDynamicType())));
        assertEquals("Walk my dog;", HomeActivityTest.shownRows(activity,
                page -> "apply".equals(((UserNeedDynamicListFragment) page).getDynamicType())));
    }
}
