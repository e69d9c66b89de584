/*
 * Robolectric tests of EditUserTagActivity against a stub server with Ann logged in. Each test
 * seeds tag categories, tags and user_tags. It then waits until the chosen-tags view and the
 * category list have the expected child counts, taps a tag, and checks the user_tags collection on
 * the server. The second test empties the tags on the server after the screen has loaded, so a tap
 * asks for a tag the server no longer has.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.view.ViewGroup;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.usertag.EditUserTagActivity;
import com.evratix.thinksnsplus.modules.usertag.TagFrom;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.logIn;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.snack;
import static org.junit.Assert.assertEquals;

/**
 * The user's tags: the chosen ones and each category's from the server; a tap adds or removes one
 * on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditUserTagActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void add(String collection, String json) {
        // Gson's JsonParser reads the compact literals below, with unquoted keys and single-quoted
        // strings, leniently.
        server.insert(collection, new JsonParser().parse(json).getAsJsonObject());
    }

    @Test
    public void aTapOnATagAddsItAndATapOnAChosenOneRemovesIt() throws Exception {
        // One category, "Sport", with tags Run (3) and Swim (4); user 7 already holds Swim.
        add("tag_categories", "{id: 1, name: 'Sport'}");
        add("tags", "{id: 3, category_id: 1, name: 'Run'}");
        add("tags", "{id: 4, category_id: 1, name: 'Swim'}");
        add("user_tags", "{user_id: 7, tag_id: 4}");
        EditUserTagActivity.startToEditTagActivity(caller(), TagFrom.USER_EDIT, new ArrayList<>());
        EditUserTagActivity activity = opened(EditUserTagActivity.class);
        ViewGroup mine = activity.findViewById(R.id.fl_mine_tags);
        ViewGroup categories = activity.findViewById(R.id.ll_categories);
        // With one category the list has two children. The tag tapped below is the first child
        // inside the second one.
        waitFor(() -> mine.getChildCount() == 1 && categories.getChildCount() == 2);

        ((ViewGroup) categories.getChildAt(1)).getChildAt(0).performClick();
        // The tap adds Run, so the chosen tags grow to two, and the server now holds two user_tags
        // records.
        waitFor(() -> mine.getChildCount() == 2);
        assertEquals(2, server.collection("user_tags").size());
        // The chosen tags read Swim and then Run. Removing child 0 drops Swim (4), leaving only
        // tag 3 on the server.
        mine.getChildAt(0).performClick();
        waitFor(() -> mine.getChildCount() == 1);
        assertEquals("3", server.collection("user_tags").get(0).get("tag_id").getAsString());
    }

    @Test
    public void aTagThatTheServerNoLongerHasShowsTheServersMessage() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        add("tag_categories", "{id: 1, name: 'Sport'}");
        add("tags", "{id: 3, category_id: 1, name: 'Run'}");
        EditUserTagActivity.startToEditTagActivity(caller(), TagFrom.USER_EDIT, new ArrayList<>());
        EditUserTagActivity activity = opened(EditUserTagActivity.class);
        ViewGroup categories = activity.findViewById(R.id.ll_categories);
        waitFor(() -> categories.getChildCount() == 2);
        // The tags vanish on the server only after the screen has drawn them, so Run is still
        // there to tap.
        server.collection("tags").clear();
        ((ViewGroup) categories.getChildAt(1)).getChildAt(0).performClick();
        // The error text comes from the server's reply and is shown unchanged as the snackbar.
        assertEquals("No such tag", snack(activity));
        // The failed add leaves the chosen tags empty.
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.fl_mine_tags)).getChildCount());
    }
}
