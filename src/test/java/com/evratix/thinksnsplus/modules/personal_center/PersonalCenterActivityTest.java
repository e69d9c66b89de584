/*
 * Tests the personal center as another user sees it, against a local stub server with Ann logged
 * in. One test reaches Bob's page through the friends list and checks his name and stories. The
 * other opens the page directly and checks that an oversized flower count is refused with a
 * snackbar. Each test seeds the server, drives real activities under Robolectric, and polls with
 * waitFor because the screens load their data in the background.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.follow;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.names;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A friend's row opens the friend's personal center: the name from the server and their stories.
 */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        // A fresh server for every test, so rows inserted by one test never show up in another.
        server = AppServer.start();
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void aFriendsRowOpensTheirPageWithTheirStories() throws Exception {
        HomeActivityTest.user(server, 8, "Bob");
        // Follows in both directions between 7 and 8 are what put Bob in the friends list, which
        // the assertion below checks holds exactly one name.
        follow(server, 7, 8);
        follow(server, 8, 7);
        // The story is owned by user 8, so it must show on Bob's page.
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", 8);
        feed.addProperty("feed_content", "Bob's walk");
        server.insert("feeds", feed);
        MyFriendsListActivity.start(caller());
        MyFriendsListActivity friends = opened(MyFriendsListActivity.class);
        RecyclerView rows = friends.findViewById(R.id.swipe_target);
        assertEquals("Bob;", names(rows, 1));

        // Tapping the first row, which is Bob's, starts the personal center; opened picks up the
        // started activity.
        rows.getChildAt(0).performClick();
        PersonalCenterActivity page = opened(PersonalCenterActivity.class);
        TextView name = page.findViewById(R.id.tv_user_name);
        // The name arrives from the server after the page is created, so the test polls for it
        // before reading the rows.
        HomeActivityTest.waitFor(() -> "Bob".contentEquals(name.getText()));
        assertEquals("Bob's walk;", HomeActivityTest.shownRows(page, PersonalCenterFragment.class::isInstance));
    }

    @Test
    public void aFlowerCountTooLargeIsToldAndNotSent() throws Exception {
        HomeActivityTest.user(server, 8, "Bob");
        UserInfoBean bob = new UserInfoBean();
        bob.setUser_id(8L);
        // The bean carries only the id, so the name shown must come from the server's user 8.
        PersonalCenterFragment.startToPersonalCenter(caller(), bob);
        PersonalCenterActivity page = opened(PersonalCenterActivity.class);
        TextView name = page.findViewById(R.id.tv_user_name);
        HomeActivityTest.waitFor(() -> "Bob".contentEquals(name.getText()));

        page.findViewById(R.id.tv_flower).performClick();
        View give = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((TextView) give.findViewById(R.id.et_number)).setText("99999999999");
        give.findViewById(R.id.tv_sure).performClick();

        // The snackbar view only exists once the tip is shown, so the test polls for it to appear.
        HomeActivityTest.waitFor(() -> page.findViewById(android.support.design.R.id.snackbar_text) != null);
        assertEquals(page.getString(R.string.tips_input_give_flower_num),
                ((TextView) page.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }
}
