/*
 * Opens the contacts page, through the message tab or directly, against a stub server seeded for
 * each test. The static helpers friends, follow, group and request build the server's users,
 * follows, friend groups and pending requests; other tests reuse the public ones. rowTexts lays
 * out a list and collects one text from each row, and every assertion about rows or groups reads
 * through it. Every seeded group belongs to user 7, the logged-in user.
 */
package com.evratix.thinksnsplus.modules.talk.contact.contact;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.FriendGroup;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.talk.TalkContainerFragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The contacts page, as the message tab opens it: the user's friends from the server A to Z with
 * their friend groups, the counts of group chats, organization invitations and friend requests,
 * and the groups that filter the friends.
 */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {

    /**
     * A new stub server for each test, stopped in stopServer.
     */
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
    public void thePageShowsTheFriendsAToZAndTheCounts() throws Exception {
        friends(server);
        // A nearby request and an organize request both go to user 7, so the assertions below
        // expect each of those counts to read "1"; no group chats are seeded, so the group count
        // reads "0".
        request(server, 8, 7, "nearby");
        request(server, 9, 7, "organize");
        TalkContainerFragment talk = HomeActivityTest.openTab(R.id.ll_message, TalkContainerFragment.class);
        talk.getView().findViewById(R.id.iv_contact).performClick();
        // The tab starts the page through the application context, so the intent is taken from the
        // application shadow and passed to buildActivity to keep its extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ContactActivity.class.getName(), intent.getComponent().getClassName());
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class, intent).setup().get();

        HomeActivityTest.waitFor(() -> rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name).size() == 3);
        // Friends are inserted as Zoe, Amy, Bob but must be listed A to Z.
        assertEquals(Arrays.asList("Amy", "Bob", "Zoe"), rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name));
        HomeActivityTest.waitFor(() -> "1".contentEquals(((TextView) contacts.findViewById(R.id.tv_notify_count)).getText()));
        assertEquals("1", ((TextView) contacts.findViewById(R.id.tv_original_count)).getText().toString());
        assertEquals("0", ((TextView) contacts.findViewById(R.id.tv_group_count)).getText().toString());

        HomeActivityTest.waitFor(() -> !rowTexts(contacts, R.id.rv_category, R.id.tv_type).isEmpty());
        // Of the two seeded groups, only Work appears in the filter list.
        assertEquals(Arrays.asList("Work"), rowTexts(contacts, R.id.rv_category, R.id.tv_type));
        RecyclerView groups = contacts.findViewById(R.id.rv_category);
        // Tapping Work narrows the friends to its only member, 9 (Amy).
        groups.getChildAt(0).findViewById(R.id.tv_type).performClick();
        assertEquals(Arrays.asList("Amy"), rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name));
    }

    @Test
    public void aRowOnceOfAFriendWithoutGroupsShowsTheTagsOfTheNext() throws Exception {
        friends(server);
        // Abe, user 11, is a mutual friend in no group and sorts first, so his row is bound at
        // position 0 before the filter is applied.
        JsonObject abe = new JsonObject();
        abe.addProperty("id", 11);
        abe.addProperty("name", "Abe");
        server.insert("users", abe);
        follow(server, 7, 11);
        follow(server, 11, 7);
        ContactActivity contacts = open();
        assertEquals(Arrays.asList("Abe", "Amy", "Bob", "Zoe"), rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name));

        pick(contacts, "Work");
        assertEquals(Arrays.asList("Amy"), rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name));
        RecyclerView rows = contacts.findViewById(R.id.swipe_target);
        // After filtering, Amy is at position 0; her row must show the Work tags even though Abe's
        // row, which had no groups, was bound there before.
        assertEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.ftl_tags).getVisibility());
    }

    @Test
    public void aGroupShowsOnlyItsFriendsBesideAGroupOfALongerId() throws Exception {
        friends(server);
        // Gym's id 1 is also the last digit of Work's id 21; Amy belongs only to 21 and must not
        // appear under Gym, which holds only Bob (10).
        group(server, 1, "Gym", 1, 10);
        ContactActivity contacts = open();

        pick(contacts, "Gym");
        assertEquals(Arrays.asList("Bob"), rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name));
    }

    @Test
    public void aDeletedGroupLeavesTheFriendsOtherGroups() throws Exception {
        friends(server);
        group(server, 1, "Gym", 1, 9);
        ContactActivity contacts = open();
        FriendGroup gym = new FriendGroup();
        gym.setFollow_group_id(1);
        // Action 0 on group 1 is posted as the deleted-group event; idling the main looper lets
        // the page handle it before the filter is tapped.
        gym.setAction(0);
        EventBus.getDefault().post(gym, "event_update_friend_group");
        ShadowLooper.idleMainLooper();

        pick(contacts, "Work");
        // Amy was in both Gym and Work; after Gym goes, Work still lists her.
        assertEquals(Arrays.asList("Amy"), rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name));
    }

    /**
     * The contacts page, with its friends and its groups shown.
     */
    private static ContactActivity open() throws Exception {
        // setup() takes the activity through create, start and resume, so its loads begin.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        // The friends list and the group list load separately, so the wait covers both.
        HomeActivityTest.waitFor(() -> !rowTexts(contacts, R.id.swipe_target, R.id.tv_user_name).isEmpty()
                && !rowTexts(contacts, R.id.rv_category, R.id.tv_type).isEmpty());
        return contacts;
    }

    /**
     * Taps the group of the title among the groups that filter the friends.
     */
    private static void pick(ContactActivity contacts, String title) {
        RecyclerView groups = contacts.findViewById(R.id.rv_category);
        // A title that is not shown gives index −1, getChildAt then returns null, and the click
        // throws.
        groups.getChildAt(rowTexts(contacts, R.id.rv_category, R.id.tv_type).indexOf(title)).findViewById(R.id.tv_type).performClick();
    }

    /**
     * The logged-in user 7 and its friends Zoe (8), Amy (9) and Bob (10), each following the other;
     * all in the default group, Amy also in "Work" (friend group 21).
     */
    public static void friends(AppServer server) {
        // Logs in as Ann, the user 7 who owns the groups and is followed back below.
        HomeActivityTest.logIn(server, "Ann");
        String[] names = {"Zoe", "Amy", "Bob"};
        for (int i = 0; i < names.length; i++) {
            JsonObject user = new JsonObject();
            // The loop index gives ids 8, 9 and 10 in the order of names.
            user.addProperty("id", 8 + i);
            user.addProperty("name", names[i]);
            server.insert("users", user);
            // Follows are seeded in both directions; the mutual pair is what makes each user a
            // friend.
            follow(server, 7, 8 + i);
            follow(server, 8 + i, 7);
        }
        // Group 20 holds all three friends; group 21 holds only Amy (9).
        group(server, 20, "Default group", 0, 8, 9, 10);
        group(server, 21, "Work", 1, 9);
    }

    /**
     * Adds one followings row for user → target; call it twice, reversed, for a mutual follow.
     */
    private static void follow(AppServer server, long user, long target) {
        JsonObject following = new JsonObject();
        following.addProperty("user_id", user);
        following.addProperty("target_id", target);
        server.insert("followings", following);
    }

    /**
     * Always owned by user 7; the varargs become the members array, which is empty if no ids are
     * given.
     */
    private static void group(AppServer server, long id, String title, int isDefault, long... members) {
        JsonObject group = new JsonObject();
        group.addProperty("id", id);
        group.addProperty("user_id", 7);
        group.addProperty("title", title);
        group.addProperty("is_default", isDefault);
        JsonArray ids = new JsonArray();
        for (long member : members) {
            ids.add(member);
        }
        group.add("members", ids);
        server.insert("friend_groups", group);
    }

    /**
     * A pending request of user to target, of type.
     */
    public static JsonObject request(AppServer server, long user, long target, String type) {
        JsonObject request = new JsonObject();
        request.addProperty("user_id", user);
        request.addProperty("target_id", target);
        // Status 0 is the pending state; FriendRequestActivityTest waits for the same field to
        // become 1 after agreeing.
        request.addProperty("status", 0);
        request.addProperty("type", type);
        request.addProperty("remark", "");
        // Returns the object the server stores, which callers keep to watch its status or to
        // attach a circle.
        return server.insert("friend_requests", request);
    }

    /**
     * The texts of the view textId in each row that the list listId shows.
     */
    public static List<String> rowTexts(Activity activity, int listId, int textId) {
        RecyclerView rows = activity.findViewById(listId);
        // Exact specs of 1080 by 5000 px lay out every row of these short lists; a row below 5000
        // px would not be a child and would be missed.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1080, 5000);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            TextView text = rows.getChildAt(i).findViewById(textId);
            // Rows without textId, such as headers, are skipped, so the list holds only the rows
            // that carry that text.
            if (text != null) {
                texts.add(text.getText().toString());
            }
        }
        return texts;
    }
}
