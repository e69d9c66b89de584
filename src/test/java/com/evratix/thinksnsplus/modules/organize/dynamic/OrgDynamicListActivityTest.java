/*
 * Robolectric tests of an organization's dynamic list, reached either by tapping a row in my
 * organizations or through OrgDynamicListActivity.launch with only an id. Before each test there
 * is a fresh stub server, cleared snackbars, and user 7 ("Ann") logged in. feed seeds a feed by
 * user 7 that points at one circle through its topics array. shown builds the activity from a
 * captured intent and returns once the toolbar title has text, which both tests read next.
 */
package com.evratix.thinksnsplus.modules.organize.dynamic;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.organize.MineOrgListActivityTest;
import com.google.gson.JsonArray;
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

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * An organization's dynamics, opened from my organizations or by the organization's id: what the
 * server holds, the organization's chat, and posting, which only members may.
 */
@RunWith(RobolectricTestRunner.class)
public class OrgDynamicListActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Snackbars are forgotten before each test; the second test then waits for a snackbar view
        // to appear and compares its text.
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Seeds one feed by user 7. The topics array holds the whole circle object, id included, and
     * the list matches feeds to the organization through it.
     */
    private void feed(String content, JsonObject circle) {
        JsonObject feed = new JsonObject();
        feed.addProperty("feed_content", content);
        feed.addProperty("user_id", 7);
        JsonArray topics = new JsonArray();
        topics.add(circle);
        feed.add("topics", topics);
        server.insert("feeds", feed);
    }

    private static OrgDynamicListActivity shown(Intent intent) throws InterruptedException {
        OrgDynamicListActivity org = Robolectric.buildActivity(OrgDynamicListActivity.class, intent).setup().get();
        TextView title = org.findViewById(R.id.tv_toolbar_center);
        // The title stays empty until the organization's name is known, so a non-empty title marks
        // the screen as loaded.
        waitFor(() -> title.getText().length() > 0);
        return org;
    }

    @Test
    public void anOrganizationOfMyListShowsItsDynamicsAndOpensItsChat() throws Exception {
        JsonObject rangers = MineOrgListActivityTest.joined(server, "Rangers", "organize", 0);
        // im_group_id is the group the chat button opens. Setting the creator to 7 makes Ann the
        // creator of Rangers instead of the default user 8.
        rangers.addProperty("im_group_id", "g42");
        rangers.addProperty("creator_user_id", 7);
        feed("Meeting at nine", rangers);
        // A second feed belongs to "Hikers", which has no type and so is not in my organizations.
        // Only the Rangers feed is expected below.
        feed("Elsewhere", MineOrgListActivityTest.joined(server, "Hikers", null, 0));

        RecyclerView organizations = MineOrgListActivityTest.openRows();
        organizations.getChildAt(0).performClick();
        // Robolectric records started activities instead of running them, so the intent from the
        // row tap is captured and the activity is built from it.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        OrgDynamicListActivity org = shown(intent);
        assertEquals("Rangers", ((TextView) org.findViewById(R.id.tv_toolbar_center)).getText().toString());
        RecyclerView rows = org.findViewById(R.id.swipe_target);
        // Feeds load asynchronously. After the wait, measure and layout create the child views
        // read below.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        // Exactly one row: the Hikers feed must not appear in the Rangers list.
        assertEquals(1, rows.getChildCount());
        assertEquals("Meeting at nine", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_content)).getText().toString());
        rows.getChildAt(0).findViewById(R.id.iv_more).performClick();
        ShadowAlertDialog sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // The stick-top item is found by its text rather than a fixed position, so reordering the
        // sheet's items does not break the test.
        sheet.clickOnItem(Arrays.asList(sheet.getItems()).indexOf(org.getString(R.string.dynamic_stick_top)));
        // The server marks the first feed with hasTopTopicFeed once the stick-top request reaches
        // it.
        waitFor(() -> server.collection("feeds").get(0).has("hasTopTopicFeed"));

        org.findViewById(R.id.tv_toolbar_right_left).performClick();
        // The chat button starts ChatActivity; the intent is read from the organization activity's
        // own shadow.
        Intent chat = shadowOf(org).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
    }

    @Test
    public void aNonMemberOpeningItByIdSeesItsNameAndMustJoinBeforePosting() throws Exception {
        // The circle has only a name and a type and no circle_members record, so Ann is not a
        // member.
        JsonObject guild = new JsonObject();
        guild.addProperty("name", "Guild");
        guild.addProperty("type", "organize");
        // The bean carries nothing but the id, so the "Guild" title can only come from the server.
        CircleListBean org = new CircleListBean();
        org.setId(server.insert("circles", guild).get("id").getAsLong());
        // A plain started Activity serves as the caller so that the intent launch starts can be
        // read from its shadow.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        OrgDynamicListActivity.launch(caller, org);

        OrgDynamicListActivity shown = shown(shadowOf(caller).getNextStartedActivity());
        assertEquals("Guild", ((TextView) shown.findViewById(R.id.tv_toolbar_center)).getText().toString());
        shown.findViewById(R.id.iv_send_post).performClick();
        // The snackbar view does not exist right after the click, so the test waits until it can
        // be found.
        waitFor(() -> shown.findViewById(android.support.design.R.id.snackbar_text) != null);
        TextView snack = shown.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(shown.getString(R.string.snack_pls_join_org), snack.getText().toString());
    }
}
