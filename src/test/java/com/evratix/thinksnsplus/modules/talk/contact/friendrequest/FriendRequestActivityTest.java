/*
 * Tests the friend-request screen against a stub server seeded through ContactActivityTest's
 * helpers and logged in as user 7. One test reaches the screen through the contacts page and
 * agrees to a nearby request from a new user; the server must then hold follows both ways.
 * agreeToInvitation seeds an organization's invitation, opens the screen and taps agree, and the
 * two invitation tests share it. A charged invitation that the user cannot pay leaves the request
 * pending; a free one joins the user to the organization.
 */
package com.evratix.thinksnsplus.modules.talk.contact.friendrequest;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
import com.evratix.thinksnsplus.data.source.repository.DynamicRepository;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.talk.contact.contact.ContactActivity;
import com.evratix.thinksnsplus.modules.talk.contact.contact.ContactActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friend requests to the user, as the contacts page's request count opens them: who asks and
 * how; agreeing makes the two friends on the server and the row shows it, or to an organization's
 * invitation, a member of it.
 */
@RunWith(RobolectricTestRunner.class)
public class FriendRequestActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void agreeingToARequestMakesFriends() throws Exception {
        ContactActivityTest.friends(server);
        JsonObject dan = new JsonObject();
        dan.addProperty("id", 11);
        dan.addProperty("name", "Dan");
        server.insert("users", dan);
        // The returned server object is kept so that the wait below can see its status change.
        JsonObject request = ContactActivityTest.request(server, 11, 7, "nearby");
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The notify count's row is the entry that starts this screen.
        contacts.findViewById(R.id.ll_notify_count).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FriendRequestActivity.class.getName(), intent.getComponent().getClassName());
        FriendRequestActivity requests = Robolectric.buildActivity(FriendRequestActivity.class, intent).setup().get();

        HomeActivityTest.waitFor(() -> !ContactActivityTest.rowTexts(requests, R.id.swipe_target, R.id.tv_name).isEmpty());
        assertEquals(Arrays.asList("Dan"), ContactActivityTest.rowTexts(requests, R.id.swipe_target, R.id.tv_name));
        // A request of type "nearby" is described with the nearby_friend string placed in
        // des_add_friend_by_what.
        assertEquals(Arrays.asList(requests.getString(R.string.des_add_friend_by_what, requests.getString(R.string.nearby_friend))),
                ContactActivityTest.rowTexts(requests, R.id.swipe_target, R.id.tv_des));
        // The single request is still one row after the list's load-more runs, so it is not added
        // twice.
        assertEquals(1, HomeActivityTest.rowsASecondAfterLoadMore((TSListFragment<?, ?>) requests.getContanierFragment()));

        RecyclerView rows = requests.findViewById(R.id.swipe_target);
        rows.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // Waits for both the server record's status to become 1 and the row's state text to be
        // filled, since the two change at different times.
        HomeActivityTest.waitFor(() -> request.get("status").getAsInt() == 1
                && !ContactActivityTest.rowTexts(requests, R.id.swipe_target, R.id.tv_state).get(0).isEmpty());
        assertEquals(Arrays.asList(requests.getString(R.string.agreed)),
                ContactActivityTest.rowTexts(requests, R.id.swipe_target, R.id.tv_state));
        assertEquals(requests.getString(R.string.agreed_friend_request),
                ((TextView) requests.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
        // Agreeing must add follows in both directions, 7→11 and 11→7.
        assertTrue(server.collection("followings").stream().anyMatch(following ->
                following.get("user_id").getAsLong() == 7 && following.get("target_id").getAsLong() == 11));
        assertTrue(server.collection("followings").stream().anyMatch(following ->
                following.get("user_id").getAsLong() == 11 && following.get("target_id").getAsLong() == 7));
    }

    /**
     * The requests screen of the logged-in user, once it shows the invitation to the organization
     * owls (of a charge of charge), and taps its agree button.
     */
    private FriendRequestActivity agreeToInvitation(JsonObject owls, int charge) throws Exception {
        // The caller's object is filled in and inserted as given; the free-invitation test later
        // reads the id it has from the server.
        owls.addProperty("name", "Owls");
        owls.addProperty("type", "organize");
        // is_charge follows charge: 5 gives 1 and 0 gives 0.
        owls.addProperty("is_charge", charge > 0 ? 1 : 0);
        owls.addProperty("charge", charge);
        server.insert("circles", owls);
        // The invitation comes from user 8 and carries a deep copy of the circle, so later changes
        // to owls do not reach the request.
        ContactActivityTest.request(server, 8, 7, "organize").add("circle", owls.deepCopy());
        FriendRequestActivity requests = Robolectric.buildActivity(FriendRequestActivity.class).setup().get();
        HomeActivityTest.waitFor(() -> !ContactActivityTest.rowTexts(requests, R.id.swipe_target, R.id.tv_name).isEmpty());
        ((RecyclerView) requests.findViewById(R.id.swipe_target)).getChildAt(0).findViewById(R.id.tv_agree).performClick();
        return requests;
    }

    @Test
    public void aChargedInvitationNeedsTheCoins() throws Exception {
        ContactActivityTest.friends(server);
        AuthBean auth = AppApplication.getInstance().getAuthRepository().getAuthBean();
        IntegrationBean coins = new IntegrationBean();
        // Two coins against a charge of 5, so joining cannot be paid for.
        coins.setSum(2);
        auth.getUser().setCurrency(coins);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        FriendRequestActivity requests = agreeToInvitation(new JsonObject(), 5);
        // The tap on agree opens a popup first; its bottom action is the one that tries to pay.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ppw_bottom).performClick();
        assertEquals(requests.getString(R.string.join_circle_charge_not_enough, DynamicRepository.getGoldName(requests)),
                MyFriendsListActivityTest.snack(requests));
        // The request keeps status 0, so the failed payment did not agree to it.
        assertEquals(0, server.collection("friend_requests").get(0).get("status").getAsInt());
    }

    @Test
    public void agreeingToAnOrganizationsInvitationJoinsIt() throws Exception {
        ContactActivityTest.friends(server);
        JsonObject owls = new JsonObject();
        agreeToInvitation(owls, 0);
        HomeActivityTest.waitFor(() -> server.collection("friend_requests").get(0).get("status").getAsInt() == 1);
        // Joining adds a circle_members row for user 7 whose topic_id equals the id the server
        // gave the circle.
        assertTrue(server.collection("circle_members").stream().anyMatch(member ->
                member.get("user_id").getAsLong() == 7 && member.get("topic_id").equals(owls.get("id"))));
    }
}
