/*
 * Tests the friends list and its search against a local AppServer. It also holds static helpers
 * that other screen tests import: storing users and followings, reading row names or a snackbar
 * once they appear, and opening the screen that was last started. Every test logs in first.
 * Friends are the users who both follow and are followed by user 7, the id the logged-in user has
 * here. The helpers poll with short sleeps and run the main looper between polls, so the app's
 * answers reach its views.
 */
package com.evratix.thinksnsplus.modules.home.mine.friends;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine.friends.search.SearchFriendsActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My friends: the users who follow each other with the logged-in user; a row opens the friend's
 * chat or personal center, and the search narrows them by name.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFriendsListActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Logs in before each test, so every screen that opens sees a current user.
        HomeActivityTest.logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * A user on the server with a like count, as the people lists show them.
     */
    public static JsonObject user(AppServer server, long id, String name) {
        // Each stored user starts from this JSON, so it has an extra object with a likes count of
        // 3. The id and name are added on top, and whatever insert returns is handed back.
        JsonObject user = new JsonParser().parse("{\"extra\":{\"likes_count\":3}}").getAsJsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        return server.insert("users", user);
    }

    /**
     * Stores one following record meaning userId follows targetId. A friendship needs one record
     * in each direction.
     */
    public static void follow(AppServer server, long userId, long targetId) {
        JsonObject following = new JsonObject();
        following.addProperty("user_id", userId);
        following.addProperty("target_id", targetId);
        server.insert("followings", following);
    }

    /**
     * The names in the rows, once there are count of them.
     */
    public static String names(RecyclerView rows, int count) throws InterruptedException {
        // Waits up to 200 × 50 ms, about 10 s, for the adapter to hold exactly count items. If it
        // never does, the names laid out at that moment are still returned.
        for (int i = 0; i < 200 && rows.getAdapter().getItemCount() != count; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // No window lays the list out, so it is measured and laid out at 1080 × 2000 px here to
        // make it create its row views.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        StringBuilder names = new StringBuilder();
        for (int row = 0; row < rows.getChildCount(); row++) {
            // Each name is followed by a semicolon, so rows A and B give "A;B;" and no rows give
            // an empty string.
            names.append(((TextView) rows.getChildAt(row).findViewById(R.id.tv_name)).getText()).append(';');
        }
        return names.toString();
    }

    /**
     * The text of the snackbar that activity shows, once it shows one.
     */
    public static String snack(Activity activity) throws InterruptedException {
        // Polls up to 100 times for the snackbar's text view. If it never appears, snack stays
        // null and the return line throws.
        TextView snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        for (int i = 0; i < 100 && snack == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            snack = activity.findViewById(android.support.design.R.id.snackbar_text);
        }
        return snack.getText().toString();
    }

    /**
     * An activity to start the screens from.
     */
    public static Activity caller() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * The screen that start opened.
     */
    public static <A extends Activity> A opened(Class<A> screen) {
        // Takes the intent the application started most recently. Robolectric removes it from its
        // queue, so each start can be read only once.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Runs the main looper once, so work the new screen posted while starting has run before
        // the caller looks at it.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private MyFriendsListActivity openFriends() {
        for (long id = 8; id <= 10; id++) {
            // Users 8, 9 and 10 take the names in order, at index id − 8, and user 7 follows all
            // three.
            user(server, id, new String[]{"Bob", "Cid", "Dan"}[(int) id - 8]);
            follow(server, 7, id);
        }
        // Only 8 and 9 follow back, so they are the only two friends and user 10 must not be
        // listed.
        follow(server, 8, 7);
        follow(server, 9, 7);
        MyFriendsListActivity.start(caller());
        return opened(MyFriendsListActivity.class);
    }

    @Test
    public void theListShowsTheFriendsAndOpensTheirChatOrPage() throws Exception {
        MyFriendsListActivity activity = openFriends();
        RecyclerView rows = activity.findViewById(R.id.swipe_target);
        assertEquals("Bob;Cid;", names(rows, 2));

        // The first row's chat icon opens a chat. A tap on the second row then opens the personal
        // center of user 9.
        rows.getChildAt(0).findViewById(R.id.iv_to_chat).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(ChatActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        rows.getChildAt(1).performClick();
        UserInfoBean opened = shadowOf(activity).getNextStartedActivity().getParcelableExtra(PersonalCenterActivity.BUNDLE_USER);
        assertEquals(Long.valueOf(9), opened.getUser_id());
    }

    @Test
    public void theSearchNarrowsTheFriendsByName() throws Exception {
        openFriends().findViewById(R.id.tv_toolbar_right).performClick();
        SearchFriendsActivity search = opened(SearchFriendsActivity.class);
        RecyclerView rows = search.findViewById(R.id.swipe_target);
        // The search screen starts with no rows, before anything is typed.
        assertEquals("", names(rows, 0));

        ((EditText) search.findViewById(R.id.fragment_info_search_edittext)).setText("Ci");
        assertEquals("Cid;", names(rows, 1));
    }

    @Test
    public void aSearchClearedBeforeItsAnswerComesShowsNoFriend() throws Exception {
        openFriends().findViewById(R.id.tv_toolbar_right).performClick();
        SearchFriendsActivity search = opened(SearchFriendsActivity.class);
        EditText box = search.findViewById(R.id.fragment_info_search_edittext);
        box.setText("Ci");
        box.setText("");
        // Typing and clearing at once, then waiting for one row that should never come, checks
        // that the answer for the typed text is not shown in the emptied list.
        assertEquals("", names(search.findViewById(R.id.swipe_target), 1));
    }
}
