/*
 * Covers the old-friends pages, the schoolmates and colleagues tabs. Users seeded on the server
 * share experience records with the logged-in user, and the tabs must list them. Each tab's rows
 * are checked through the rows helper, which waits for the adapter and then lays the list out to
 * read it. logIn writes the user's experiences to both the server record and the saved login
 * before any page opens. A user with no school gets an empty page that links to editing their
 * profile.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.ExperienceMine;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.edit_userinfo.UserInfoActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.user;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Old friends: the schoolmates and colleagues tabs show the users of the user's schools and
 * companies; with no school, the page asks the user to add one.
 */
@RunWith(RobolectricTestRunner.class)
public class OldFriendViewPagerActivityTest {

    /**
     * Experience lists in the JSON shape that both the server's edus and works fields and
     * ExperienceMine use: school id 1 and company id 5.
     */
    private static final String OAK = "[{\"educational\":{\"id\":1,\"title\":\"Oak School\"}}]";
    private static final String ACME = "[{\"educational\":{\"id\":5,\"title\":\"Acme\"}}]";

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
     * Logs in user 7, who went to the schools edus and works at the companies works.
     */
    private void logIn(String edus, String works) {
        HomeActivityTest.logIn(server, "Ann");
        // The server's copy of user 7 is given the lists, so it can match other users against
        // them.
        server.find("users", 7).add("edus", new JsonParser().parse(edus));
        server.find("users", 7).add("works", new JsonParser().parse(works));
        AuthBean auth = AppApplication.getInstance().getAuthRepository().getAuthBean();
        // The same lists are written into the saved login, so the app's own copy of user 7 agrees
        // with the server's.
        auth.getUser().setEdus(new ArrayList<>(Arrays.asList(new Gson().fromJson(edus, ExperienceMine[].class))));
        auth.getUser().setWorks(new ArrayList<>(Arrays.asList(new Gson().fromJson(works, ExperienceMine[].class))));
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
    }

    /**
     * Polls up to 200 times, 50 ms apart (about 10 s), idling the main looper each time, until the
     * adapter holds count items; it does not fail on timeout, so a wrong count shows up in the
     * returned text. The list is then measured and laid out at 1080 by 2000 so row views exist,
     * and each row is returned as its name, a space, its description, and a semicolon.
     */
    private static String rows(OldFriendListFragment list, int count) throws InterruptedException {
        RecyclerView rows = list.getView().findViewById(R.id.swipe_target);
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        StringBuilder shown = new StringBuilder();
        for (int row = 0; row < rows.getChildCount(); row++) {
            shown.append(((TextView) rows.getChildAt(row).findViewById(R.id.tv_name)).getText()).append(' ')
                    .append(((TextView) rows.getChildAt(row).findViewById(R.id.tv_des)).getText()).append(';');
        }
        return shown.toString();
    }

    @Test
    public void theTabsShowTheSchoolmatesAndTheColleagues() throws Exception {
        logIn(OAK, ACME);
        user(server, 8, "Bob").add("edus", new JsonParser().parse(OAK));
        user(server, 9, "Cid").add("works", new JsonParser().parse(ACME));
        user(server, 10, "Dan");
        user(server, 11, "Eve").add("edus", new JsonParser().parse(OAK));
        OldFriendViewPagerActivity.start(caller());
        OldFriendViewPagerActivity activity = opened(OldFriendViewPagerActivity.class);
        List<OldFriendListFragment> tabs = new ArrayList<>();
        // Every child fragment is cast to OldFriendListFragment in manager order, so the first tab
        // is expected to be schools and the second companies.
        for (Fragment fragment : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
            tabs.add((OldFriendListFragment) fragment);
        }
        assertEquals("old_school", tabs.get(0).getType());
        // Bob and Eve share Oak School; Cid (Acme only), Dan (nothing) and Ann herself are absent.
        assertEquals("Bob 来自 Oak School;Eve 来自 Oak School;", rows(tabs.get(0), 2));
        // Only Cid shares Acme.
        assertEquals("Cid 来自 Acme;", rows(tabs.get(1), 1));
        // Loading more brings nothing new: two rows a second later.
        assertEquals(2, HomeActivityTest.rowsASecondAfterLoadMore(tabs.get(0)));

        // Each tap asks its own user.
        RecyclerView rows = tabs.get(0).getView().findViewById(R.id.swipe_target);
        for (int row = 0; row < 2; row++) {
            rows.getChildAt(row).findViewById(R.id.tv_agree).performClick();
            shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
            // Copied into an effectively final local so the lambda can use it; each round waits
            // for exactly one more request.
            int sent = row + 1;
            HomeActivityTest.waitFor(() -> server.collection("friend_requests").size() == sent);
        }
        // The second row is Eve, so the second request targets 11.
        assertEquals(11, server.collection("friend_requests").get(1).get("target_id").getAsLong());
    }

    @Test
    public void withNoSchoolTheUserIsAskedToAddOne() throws Exception {
        logIn("[]", "[]");
        OldFriendListActivity.start(caller(), "old_school");
        OldFriendListActivity activity = opened(OldFriendListActivity.class);
        TextView empty = activity.findViewById(R.id.tv_empty_des);
        // the empty page's text is set once the (empty) list has come
        HomeActivityTest.waitFor(() -> !empty.getText().toString().isEmpty());
        assertEquals(activity.getString(R.string.tips_no_school, activity.getString(R.string.to_complete_school_experience)),
                empty.getText().toString());
        // The empty page's button leads to the profile editor.
        activity.findViewById(R.id.tv_create_circle).performClick();
        assertEquals(UserInfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
