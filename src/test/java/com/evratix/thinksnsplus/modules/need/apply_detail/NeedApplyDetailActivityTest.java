/*
 * Tests the applicant list of a need the logged-in user published, opened by tapping its row on
 * the help center's publish page. Applicants are accepted or refused, then settled, rated, and
 * taken to a masked group chat or a one-to-one chat; the toolbar's more sheet collects, publishes
 * again and deletes the need. Each step is checked on the application or feed objects the stub
 * server keeps, which the tests poll with waitFor, and on started activities or shown snackbars.
 * openBike seeds a need with one applicant, and row lays the list out afresh on every call so that
 * buttons are read from current views.
 */
package com.evratix.thinksnsplus.modules.need.apply_detail;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.need.UserNeedContainerActivity;
import com.evratix.thinksnsplus.modules.need.UserNeedContainerActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * A published need's applicants, opened from the help center: the owner accepts one and refuses
 * another, settles and rates the accepted one and starts a masked group chat with them, or a
 * chat alone; the more button collects, publishes again and deletes the need.
 */
@RunWith(RobolectricTestRunner.class)
public class NeedApplyDetailActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // Clears snackbars recorded by earlier tests so this test's snack list starts empty.
        MaskRuleActivityTest.forgetSnackbars();
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static View row(NeedApplyDetailActivity activity, int index, int viewId) {
        // Laid out again on each call because handled rows are rebound with other buttons, such as
        // rate after settle.
        RecyclerView rows = activity.getContanierFragment().getView().findViewById(R.id.swipe_target);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return rows.getChildAt(index).findViewById(viewId);
    }

    @Test
    public void theOwnerDealsWithTheApplicants() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        HomeActivityTest.user(server, 9, "Cid");
        long bike = UserNeedContainerActivityTest.feed(server, 7, "need", "Fix my bike");
        // Both applications start in state 0, not yet handled.
        JsonObject bob = UserNeedContainerActivityTest.apply(server, bike, 8, 0);
        JsonObject cid = UserNeedContainerActivityTest.apply(server, bike, 9, 0);
        UserNeedContainerActivity help = HomeActivityTest.openFromMineTab(R.id.ll_help, UserNeedContainerActivity.class);
        UserNeedContainerActivityTest.firstRow(help, "publish").performClick();
        NeedApplyDetailActivity activity = opened(NeedApplyDetailActivity.class);
        assertEquals(Arrays.asList("Bob", "Cid"), HomeActivityTest.rowTexts(activity, R.id.tv_name));
        // Loading more must not duplicate rows; the list still holds two applicants a second
        // later.
        assertEquals(2, HomeActivityTest.rowsASecondAfterLoadMore((TSListFragment<?, ?>) activity.getContanierFragment()));

        row(activity, 0, R.id.tv_agree).performClick();
        waitFor(() -> bob.has("handle_state"));
        row(activity, 1, R.id.tv_refuse).performClick();
        waitFor(() -> cid.has("handle_state"));
        assertEquals(200, bob.get("handle_state").getAsInt());
        // Accepting stores handle_state 200 and refusing stores 99.
        assertEquals(99, cid.get("handle_state").getAsInt());

        row(activity, 0, R.id.tv_settle).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ppw_bottom_right).performClick();
        // Settling from the confirm popup moves the accepted applicant to 201, and only then does
        // the rate button show.
        waitFor(() -> bob.get("handle_state").getAsInt() == 201);
        waitFor(() -> row(activity, 0, R.id.tv_rate).getVisibility() == View.VISIBLE);
        row(activity, 0, R.id.tv_rate).performClick();
        // Item index 4 is stored as score 5 and moves the state to 203.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(4);
        waitFor(() -> bob.get("handle_state").getAsInt() == 203);
        assertEquals(5, server.collection("need_evaluations").get(0).get("score").getAsInt());

        row(activity, 0, R.id.tv_mask_chat).performClick();
        waitFor(() -> !server.collection("chat_groups").isEmpty());
        // The masked group holds the owner 7 and the accepted applicant 8.
        assertEquals("[7,8]", server.collection("chat_groups").get(0).get("members").toString());
        // A one-element array lets the lambda hand the started intent out, since it cannot assign
        // a local.
        Intent[] chat = new Intent[1];
        waitFor(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
    }

    /**
     * The applicants of the logged-in user's need "Fix my bike" (reward 30) with Bob's application.
     */
    private NeedApplyDetailActivity openBike(String row) throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        UserNeedContainerActivityTest.apply(server, UserNeedContainerActivityTest.feed(server, 7, row, "Fix my bike"), 8, 0);
        // Sets a reward of 30 on the stored need after insert; the first feed in the collection is
        // this need.
        server.collection("feeds").get(0).addProperty("reward", 30);
        UserNeedContainerActivity help = HomeActivityTest.openFromMineTab(R.id.ll_help, UserNeedContainerActivity.class);
        UserNeedContainerActivityTest.firstRow(help, "publish").performClick();
        NeedApplyDetailActivity activity = opened(NeedApplyDetailActivity.class);
        assertEquals(Arrays.asList("Bob"), HomeActivityTest.rowTexts(activity, R.id.tv_name));
        return activity;
    }

    @Test
    public void aSingleChatIsRecordedAndOpened() throws Exception {
        NeedApplyDetailActivity activity = openBike("need");
        row(activity, 0, R.id.tv_chat).performClick();

        Intent[] chat = new Intent[1];
        waitFor(() -> (chat[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null);
        assertEquals(ChatActivity.class.getName(), chat[0].getComponent().getClassName());
        // The chat is opened with the applicant's user id as its chat id.
        assertEquals("8", chat[0].getStringExtra(ChatBaseFragment.BUNDLE_CHAT_ID));
        // Exactly one need chat is recorded, even though the chat was also opened.
        assertEquals(1, server.collection("need_chats").size());
    }

    @Test
    public void aSingleChatIsRecordedWithTheApplicant() throws Exception {
        NeedApplyDetailActivity activity = openBike("need");
        row(activity, 0, R.id.tv_chat).performClick();
        waitFor(() -> !server.collection("need_chats").isEmpty());
        assertEquals(8, server.collection("need_chats").get(0).get("user_id").getAsLong());
    }

    @Test
    public void theSettlePopupDimsTheScreenWithoutMovingIt() throws Exception {
        NeedApplyDetailActivity activity = openBike("need");
        JsonObject bob = server.collection("need_applies").get(0);
        row(activity, 0, R.id.tv_agree).performClick();
        waitFor(() -> bob.has("handle_state"));
        waitFor(() -> row(activity, 0, R.id.tv_settle).getVisibility() == View.VISIBLE);
        row(activity, 0, R.id.tv_settle).performClick();
        // The popup must leave the window's vertical margin at 0 instead of shifting the screen.
        assertEquals(0f, activity.getWindow().getAttributes().verticalMargin, 0f);
    }

    private static void more(NeedApplyDetailActivity activity, int action) {
        activity.findViewById(R.id.tv_toolbar_right).performClick();
        ShadowAlertDialog sheet = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        // Picks the item by its label, so the sheet's order does not matter; a missing label gives
        // index -1.
        sheet.clickOnItem(Arrays.asList(sheet.getItems()).indexOf(activity.getString(action)));
    }

    @Test
    public void theMoreMenuCollectsPublishesAgainAndDeletesTheNeed() throws Exception {
        NeedApplyDetailActivity activity = openBike("help");
        JsonObject bike = server.collection("feeds").get(0);
        // Gives the owner a balance of 50 to pay the reward of 30 with.
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":50}"));
        List<String> snacks = DynamicDetailActivityTest.snacks(activity);

        more(activity, R.string.dynamic_collect);
        waitFor(() -> bike.has("has_collect") && bike.get("has_collect").getAsBoolean());
        more(activity, R.string.need_resend);
        waitFor(() -> snacks.contains(activity.getString(R.string.send_success)));
        // A successful resend resets need_order_state to 0.
        assertEquals(0, bike.get("need_order_state").getAsInt());
        more(activity, R.string.need_resend);
        waitFor(() -> snacks.contains(activity.getString(R.string.integartion_not_enough)));
        // The first resend took 30 of the 50, leaving 20; the second needs 30 again and is refused
        // as not enough.
        assertEquals(20, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsInt());
        more(activity, R.string.dynamic_delete);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ppw_item1).performClick();
        waitFor(() -> server.collection("feeds").isEmpty());
        // Deleting the need also closes its applicant screen.
        assertTrue(activity.isFinishing());
    }
}
