/*
 * Runs the at-user picker against a local stub server. Users and follow rows are put on the
 * server, a fragment asks for the picker for a result, and the picker built from that intent is
 * checked for the rows it lists, the name filter and the result it returns. The server is started
 * before and stopped after every test, so each test begins with no data.
 */
package com.evratix.thinksnsplus.modules.at;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The at-user picker lists the users that the logged-in user follows, narrows them by name, and
 * hands the one picked back to the page that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class AtUserActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Adds a user and, when followed is true, a follow row from user 7 to it; only followed users
     * are expected in the picker.
     */
    private void user(long id, String name, boolean followed) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        server.insert("users", user);
        if (followed) {
            JsonObject following = new JsonObject();
            following.addProperty("user_id", 7);
            following.addProperty("target_id", id);
            server.insert("followings", following);
        }
    }

    @Test
    public void thePickerShowsTheFollowedUsersAndReturnsThePickedOne() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        user(8, "Bob", true);
        user(9, "Cat", true);
        user(10, "Dan", false);
        // A bare activity hosts a fragment with no view, which serves as the caller asking for a
        // result.
        AppCompatActivity page = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment caller = new Fragment();
        page.getSupportFragmentManager().beginTransaction().add(caller, "caller").commitNow();

        AtUserActivity.start(caller, 3);
        // Robolectric only records the start, so the picker is built by hand from the recorded
        // intent.
        Intent intent = shadowOf(page).getNextStartedActivityForResult().intent;
        AtUserActivity picker = Robolectric.buildActivity(AtUserActivity.class, intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.swipe_target);
        // User 10 isn't followed, so only the two followed names show.
        assertEquals("Bob;Cat;", MyFriendsListActivityTest.names(rows, 2));

        ((EditText) picker.findViewById(R.id.fragment_info_search_edittext)).setText("Ca");
        // Typing narrows the rows by name; "Ca" leaves only Cat.
        assertEquals("Cat;", MyFriendsListActivityTest.names(rows, 1));
        rows.getChildAt(0).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        UserInfoBean picked = shadowOf(picker).getResultIntent().getParcelableExtra(AtUserActivity.RESULT_DATA_KEY);
        // The tapped row's user, id 9, comes back as a parcelable extra with RESULT_OK.
        assertEquals(Long.valueOf(9), picked.getUser_id());
    }
}
