/*
 * Drives the report screen through Robolectric against a stub AppServer. One test follows a
 * home-feed dynamic from its more button, through the share sheet, into ReportActivity, and checks
 * the report row the server stores. The other starts the screen directly for a user and checks
 * that an empty reason is refused. Each test gets a fresh server in startServer, with Ann logged
 * in, and stopServer stops it afterwards.
 */
package com.evratix.thinksnsplus.modules.report;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.data.beans.report.ReportResourceBean;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The report entry of a dynamic's share sheet in the home feed opens the report screen, which
 * sends the report with the user's reason to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    private AppServer server;

    /**
     * The server must be running before logIn, because logIn is handed it; forgetSnackbars runs
     * first, ahead of anything the login could show.
     */
    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theShareSheetsReportEntryReportsTheDynamic() throws Exception {
        // The dynamic is posted by user 3, and its id is read from the row the server returns from
        // insert; the report's target must later equal this id.
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", 3);
        feed.addProperty("feed_content", "Buy cheap watches");
        long feedId = server.insert("feeds", feed).get("id").getAsLong();

        // Row 1 of the home feed list is taken as the inserted dynamic. Its more button opens the
        // sheet that ShadowAlertDialog then returns as the latest dialog.
        DynamicDetailActivityTest.feedRows().getChildAt(1).findViewById(R.id.iv_more).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // The report entry is found by its label rather than by a fixed position, so reordering
        // the sheet's items does not move it; indexOf gives -1 if the label is absent.
        int report = Arrays.asList(shadowOf(sheet).getItems()).indexOf(RuntimeEnvironment.getApplication().getString(R.string.dynamic_report));
        shadowOf(sheet).clickOnItem(report);
        // The click only requests ReportActivity: Robolectric records the intent instead of
        // starting it, so the test builds the activity itself from that intent.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ReportActivity.class.getName(), intent.getComponent().getClassName());

        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class, intent).setup().get();
        // The report screen must show the reported dynamic's text.
        assertEquals("Buy cheap watches", ((TextView) activity.findViewById(R.id.tv_report_content)).getText().toString());
        // snacks is fetched before the click and polled below, so it has to fill as snackbars
        // appear after sending.
        List<String> snacks = DynamicDetailActivityTest.snacks(activity);
        ((EditText) activity.findViewById(R.id.et_report_reason)).setText("Spam");
        activity.findViewById(R.id.bt_report).performClick();

        String reported = activity.getString(R.string.report_success);
        // Sending is asynchronous, so the test polls until the success message appears, then
        // requires it to be the newest message so that no error followed it.
        DynamicDetailActivityTest.waitFor(() -> snacks.contains(reported));
        assertEquals(reported, snacks.get(snacks.size() - 1));
        // The stored report has kind feeds, the dynamic's id as target, the typed reason, and
        // user_id 7, which is the id the test expects for the logged-in Ann.
        JsonObject sent = server.collection("reports").get(0);
        assertEquals("feeds", sent.get("kind").getAsString());
        assertEquals(feedId, sent.get("target").getAsLong());
        assertEquals("Spam", sent.get("reason").getAsString());
        assertEquals(7, sent.get("user_id").getAsLong());
    }

    @Test
    public void anEmptyReasonIsNotSent() throws Exception {
        // The screen is started here for a user (Bob, id "3", ReportType.USER) rather than a
        // dynamic; the shadow application records the start, and the next started activity is that
        // intent.
        UserInfoBean bob = new UserInfoBean();
        bob.setName("Bob");
        ReportActivity.start(RuntimeEnvironment.getApplication(), new ReportResourceBean(bob, "3", "Bob", "", "Hi", ReportType.USER));
        ReportActivity activity = Robolectric.buildActivity(ReportActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();

        List<String> snacks = DynamicDetailActivityTest.snacks(activity);
        // The reason box is left untouched, so the click tries to send with no reason.
        activity.findViewById(R.id.bt_report).performClick();
        // Waits for any snackbar, then requires the first one to be the empty-reason message and
        // the server to hold no report at all.
        DynamicDetailActivityTest.waitFor(() -> !snacks.isEmpty());

        assertEquals(activity.getString(R.string.report_reason_empty), snacks.get(0));
        assertTrue(server.collection("reports").isEmpty());
    }
}
