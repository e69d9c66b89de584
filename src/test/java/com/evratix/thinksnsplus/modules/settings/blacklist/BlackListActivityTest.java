/*
 * Checks the blacklist screen against a stub server. Ann's blocked users are listed, and removing
 * one deletes that block on the server and shows a success snackbar. The helpers for users, row
 * names and snackbars come from MyFriendsListActivityTest.
 */
package com.evratix.thinksnsplus.modules.settings.blacklist;

import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.names;
import static com.evratix.thinksnsplus.modules.login.LoginActivityTest.openSetting;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.snack;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.user;
import static org.junit.Assert.assertEquals;

/**
 * The blacklist, from the mine tab's settings, shows the blocked users; removing one unblocks it on
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
public class BlackListActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theBlacklistShowsTheBlockedUsersAndUnblocksOne() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        // Users 8, 9 and 10 are Bob, Cid and Dan. Bob and Cid are blocked by user 7, Dan by user
        // 8, so only two blocks belong to the logged-in user.
        for (long id = 8; id <= 10; id++) {
            user(server, id, id == 8 ? "Bob" : id == 9 ? "Cid" : "Dan");
            JsonObject black = new JsonObject();
            black.addProperty("user_id", id == 10 ? 8 : 7);
            black.addProperty("target", id);
            server.insert("blacklist", black);
        }
        BlackListActivity activity = openSetting(R.id.tv_ppw_item5, BlackListActivity.class);
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        // Two rows are expected, Bob then Cid; Dan, blocked by user 8, must not appear.
        assertEquals("Bob;Cid;", names(rows, 2));

        // Removing row 0 (Bob) leaves only Cid listed; on the server, the blocks on Cid and on Dan
        // remain, with Cid's first.
        rows.getChildAt(0).findViewById(R.id.tv_remove_black_list).performClick();
        assertEquals("Cid;", names(rows, 1));
        assertEquals(2, server.collection("blacklist").size());
        assertEquals(9, server.collection("blacklist").get(0).get("target").getAsLong());
        assertEquals(activity.getString(R.string.remove_black_list_success), snack(activity));
    }
}
