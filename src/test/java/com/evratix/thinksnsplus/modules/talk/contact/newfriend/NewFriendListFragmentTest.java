/*
 * Covers the new-friends tab of the message page. The server holds two older users plus a full
 * page of newer ones. The tab must list the newest users first, send a friend request with the
 * typed remark to the row that was tapped, and append the older users when more are loaded. All
 * state lives on the per-test AppServer, which setup starts and teardown stops.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.talk.TalkContainerFragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.names;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.snack;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab's new friends page: the newest users a page at a time, and a friend request to
 * one of them.
 */
@RunWith(RobolectricTestRunner.class)
public class NewFriendListFragmentTest {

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
    public void theNewFriendsTabListsTheNewUsersAndSendsAFriendRequest() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        user(server, 8, "Bob");
        user(server, 9, "Cid");
        // The assertion below expects New24 first, which means a page size of 15 and ids 10 to 24;
        // Bob (8) and Cid (9) fall outside the first page.
        for (long id = 10; id < 10 + TSListFragment.DEFAULT_PAGE_SIZE; id++) {
            user(server, id, "New" + id);
        }
        TalkContainerFragment talk = HomeActivityTest.openTab(R.id.ll_message, TalkContainerFragment.class);
        talk.getView().findViewById(R.id.tv_tab_new_friend).performClick();
        // Lets the tab switch's fragment transaction run, so the new-friends fragment exists
        // before it is looked up.
        ShadowLooper.idleMainLooper();
        NewFriendListFragment page = null;
        // Keeps the last NewFriendListFragment found; the page stays null if the tab added none.
        for (Fragment fragment : talk.getChildFragmentManager().getFragments()) {
            if (fragment instanceof NewFriendListFragment) {
                page = (NewFriendListFragment) fragment;
            }
        }
        RecyclerView rows = page.getView().findViewById(R.id.swipe_target);
        // The list is ordered by descending id, so New24 comes first and New23 second.
        assertTrue(names(rows, TSListFragment.DEFAULT_PAGE_SIZE).startsWith("New24;New23;"));

        // Row 1 is New23, so this request must target user 23.
        rows.getChildAt(1).findViewById(R.id.tv_agree).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_name)).setText("Ann from school");
        popup.findViewById(R.id.tv_sure).performClick();
        // Polls up to 100 times, 50 ms apart (about 5 s), without idling the main looper, and
        // stops once the first request arrives.
        for (int i = 0; i < 100 && server.collection("friend_requests").isEmpty(); i++) {
            Thread.sleep(50);
        }
        JsonObject request = server.collection("friend_requests").get(0);
        assertEquals(23, request.get("target_id").getAsLong());
        assertEquals("Ann from school", request.get("remark").getAsString());
        assertEquals(NewFriendListFragment.NEW_TYPE, request.get("type").getAsString());
        assertEquals(talk.getString(R.string.tips_add_friend_request_sus_and_wating), snack(talk.getActivity()));
        // The next tap asks its own user.
        rows.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // No remark is typed this time; the check is only that the second tap targets its own row.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        HomeActivityTest.waitFor(() -> server.collection("friend_requests").size() == 2);
        // Row 0 is New24, so the second request targets 24.
        assertEquals(24, server.collection("friend_requests").get(1).get("target_id").getAsLong());
        // Load more brings the rest, after the rows shown.
        assertEquals(TSListFragment.DEFAULT_PAGE_SIZE + 2, HomeActivityTest.rowsAfterLoadMore(page));
        assertEquals("Bob", page.getListDatas().get(TSListFragment.DEFAULT_PAGE_SIZE + 1).getName());
    }
}
