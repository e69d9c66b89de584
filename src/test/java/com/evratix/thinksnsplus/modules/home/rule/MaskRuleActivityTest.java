/*
 * Checks the mask rule page by driving a real MaskRuleActivity under Robolectric. One test fills
 * the local AppServer with a rule and reads the page the editor WebView loaded. One clicks the
 * paper and story buttons through sent(), which checks where each click leads. One taps the share
 * sheet's first entry and reads the snackbar that reports the result. open() idles the main looper
 * before any assertion, so work the activity posted during setup has already run.
 */
package com.evratix.thinksnsplus.modules.home.rule;

import android.app.AlertDialog;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.SendDynamicDataBean;
import com.evratix.thinksnsplus.modules.dynamic.send.SendDynamicActivity;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.util.Scanner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mask rule page: its paper plane and story buttons open the send screen and close the page;
 * sharing the app reports how the share went.
 */
@RunWith(RobolectricTestRunner.class)
public class MaskRuleActivityTest {

    /**
     * The snackbar queue is static: a snackbar left by an earlier test would hold back the next.
     */
    public static void forgetSnackbars() throws Exception {
        // Reflection is needed because the field is static and not public. Setting it to null
        // drops the old manager along with any snackbar still queued in it. Call this before the
        // activity is built, so the next snackbar starts from an empty queue.
        Field queue = Class.forName("android.support.design.widget.SnackbarManager").getDeclaredField("snackbarManager");
        queue.setAccessible(true);
        queue.set(null, null);
    }

    private MaskRuleActivity open() {
        MaskRuleActivity activity = Robolectric.buildActivity(MaskRuleActivity.class).setup().get();
        // Runs whatever setup posted to the main looper, such as the page load, so callers see a
        // settled screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Clicks button and checks two things together: the next started intent targets
     * SendDynamicActivity, and the rule page is finishing. Only then does it return the
     * SendDynamicDataBean the intent carries, so a button that opened another screen or left the
     * page open fails here.
     */
    private static SendDynamicDataBean sent(MaskRuleActivity activity, int button) {
        activity.findViewById(button).performClick();
        // Robolectric hands out each started intent once, so this takes the intent the click just
        // queued.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SendDynamicActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        return next.getParcelableExtra(SendDynamicActivity.BUNDLE_SEND_DYNAMIC_DATA);
    }

    @Test
    public void thePageShowsTheRulesThatTheServerKeeps() throws Exception {
        // The server is stopped in finally so a failed assertion does not leave it running for the
        // next test.
        AppServer server = AppServer.start();
        try {
            JsonObject rule = new JsonObject();
            rule.addProperty("content", "Masks hide who you are");
            server.insert("feed_rules", rule);
            WebView editor = open().findViewById(R.id.editor);
            // The WebView is not rendered here. Instead the test opens the URL it last loaded and
            // reads the whole response: the "\A" delimiter makes Scanner return everything in one
            // token. This proves the rule text travels from the server's feed_rules into the
            // served page.
            try (InputStream page = new URL(shadowOf(editor).getLastLoadedUrl()).openStream()) {
                assertTrue(new Scanner(page, "UTF-8").useDelimiter("\\A").next().contains("Masks hide who you are"));
            }
        } finally {
            server.stop();
        }
    }

    @Test
    public void paperAndStoryOpenTheSendScreen() {
        // Each button gets its own freshly opened activity, because sent() leaves the activity it
        // used finishing.
        SendDynamicDataBean paper = sent(open(), R.id.tv_paper_write);
        // The paper button yields plane 1 and belongs to "feed"; the story button below yields
        // plane 0.
        assertEquals(1, paper.getPlane());
        assertEquals("feed", paper.getDynamicBelong());
        assertEquals(0, sent(open(), R.id.tv_story).getPlane());
    }

    @Test
    public void aShareThatCannotBeMadeSaysItFailed() throws Exception {
        // Must run before open(); otherwise a snackbar left by an earlier test could keep this one
        // from showing.
        forgetSnackbars();
        MaskRuleActivity activity = open();
        activity.findViewById(R.id.tv_share).performClick();
        AlertDialog sheet = ShadowAlertDialog.getLatestAlertDialog();
        // Taps the sheet's first item. In this environment the share cannot be completed, so the
        // page's failure path runs.
        shadowOf(sheet).clickOnItem(0);
        // The failure snackbar is posted, so the looper is idled before the view is looked up.
        ShadowLooper.idleMainLooper();

        // Looks the snackbar text up through the design library's id, since the snackbar is added
        // to the activity's view tree.
        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(activity.getString(R.string.share_fail), snack.getText().toString());
    }
}
