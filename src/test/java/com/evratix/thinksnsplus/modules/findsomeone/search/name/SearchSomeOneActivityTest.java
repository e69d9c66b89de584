/*
 * Drives the search for people by name from start to finish against a fresh local AppServer. A
 * logged-in user with two other users stored opens the search from the message tab's add menu,
 * types part of a name, and taps a row's button to send a friend request. A second test types and
 * then clears the box at once, so the answer for the typed text comes back after the box is
 * already empty.
 */
package com.evratix.thinksnsplus.modules.findsomeone.search.name;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.talk.TalkContainerFragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.names;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.snack;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab's + menu finds someone by name and asks them to be a friend.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchSomeOneActivityTest {

    /**
     * A new server for each test, started before it and stopped after it, so no stored users or
     * requests carry over from one test to the next.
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

    @Test
    public void thePlusMenuFindsSomeoneByNameAndAsksThemToBeAFriend() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        user(server, 8, "Bob");
        user(server, 9, "Cid");
        TalkContainerFragment talk = HomeActivityTest.openTab(R.id.ll_message, TalkContainerFragment.class);
        talk.getView().findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_add_friend).performClick();
        SearchSomeOneActivity search = opened(SearchSomeOneActivity.class);
        RecyclerView rows = search.findViewById(R.id.swipe_target);

        ((EditText) search.findViewById(R.id.fragment_info_search_edittext)).setText("Bo");
        assertEquals("Bob;", names(rows, 1));
        rows.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        // The loop only sleeps and never runs the main looper, so it waits for the server itself
        // to store the request: at most 100 × 50 ms, about 5 s.
        for (int i = 0; i < 100 && server.collection("friend_requests").isEmpty(); i++) {
            Thread.sleep(50);
        }
        // Id 8 is the one user the search matched, so the request must target the row that was
        // tapped.
        assertEquals(8, server.collection("friend_requests").get(0).get("target_id").getAsLong());
        assertEquals(search.getString(R.string.tips_add_friend_request_sus_and_wating), snack(search));
    }

    @Test
    public void aNameClearedBeforeItsAnswerComesShowsNoOne() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        user(server, 8, "Bob");
        // The screen is built directly rather than through the menu, since this test checks only
        // the search box.
        SearchSomeOneActivity search = Robolectric.buildActivity(SearchSomeOneActivity.class).setup().get();
        EditText box = search.findViewById(R.id.fragment_info_search_edittext);
        box.setText("Bo");
        box.setText("");
        // names waits up to 10 s for one row that should never come, then lays out whatever is
        // there. An empty result shows that the late answer for the typed text was not shown.
        assertEquals("", names(search.findViewById(R.id.swipe_target), 1));
    }
}
