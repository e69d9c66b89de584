/*
 * Seeds user 8 as invited by user 7, a coin invitation record and the invite settings. It then
 * hosts the sheet in a bare activity and checks the invitee, the coins earned and the tip built
 * from the settings.
 */
package com.evratix.thinksnsplus.modules.wallet.coins.invited;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * The invited users sheet shows whom the user invited and the coins the invitations brought in.
 */
@RunWith(RobolectricTestRunner.class)
public class InvitedUsersFragmentTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Logs in before every test, so user 7 exists when the test adds records for it.
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theInvitedUsersAndTheirCoinsAreShown() throws Exception {
        HomeActivityTest.user(server, 8, "Bob");
        server.find("users", 8).addProperty("inviter", 7);
        server.insert("wallet_orders", new JsonParser().parse(
                "{\"user_id\":7,\"title\":\"Invitation\",\"amount\":10,\"type\":0,\"action\":1}").getAsJsonObject());
        // The sheet gets these settings from stored preferences, not from the server, and its tip
        // carries inviter_score 10 and invitee_score 5.
        SharePreferenceUtils.saveString(AppApplication.getInstance(), "system_bootstrappers",
                "{\"invite\":{\"inviter_score\":10,\"invitee_score\":5}}");

        InvitedUsersFragment sheet = InvitedUsersFragment.newInstance(null);
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the sheet at once, so its view exists. The list arrives later, hence
        // the wait for one row.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, sheet).commitNow();
        HomeActivityTest.waitFor(() -> sheet.getListDatas().size() == 1);

        assertEquals("Bob", sheet.getListDatas().get(0).getName());
        // The score shown is the 10 coins of the invitation record.
        assertEquals("10", ((TextView) sheet.getView().findViewById(R.id.tv_invited_score)).getText().toString());
        assertEquals("Invite friends: You earn 10 Coins and each friend who joins earns 5 Coins",
                ((TextView) sheet.getView().findViewById(R.id.txt_tips)).getText().toString());
    }
}
