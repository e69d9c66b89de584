/*
 * Tests the friend-group list against a stub server seeded by ContactActivityTest.friends.
 * openFromContacts opens it through the contacts page's edit entry and waits for the two seeded
 * groups. The test adds a group through the popup, then reopens the list for friend 9 with type 2
 * and the ids of the friend's current groups, changes the ticks and saves. The server's member
 * arrays must then match the new ticks.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.talk.contact.contact.ContactActivity;
import com.evratix.thinksnsplus.modules.talk.contact.contact.ContactActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The friend groups: from the contacts page's edit entry, the user's groups and a new one made on
 * the server; for a friend (type 2), the ticked groups become the friend's groups on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupListActivityTest {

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

    /**
     * Opens the groups from the contacts page, as its edit entry does.
     */
    public static GroupListActivity openFromContacts() throws Exception {
        // The wait below expects exactly two groups, so callers must seed with
        // ContactActivityTest.friends first.
        ContactActivity contacts = Robolectric.buildActivity(ContactActivity.class).setup().get();
        contacts.findViewById(R.id.tv_edit_group).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GroupListActivity.class.getName(), intent.getComponent().getClassName());
        GroupListActivity groups = Robolectric.buildActivity(GroupListActivity.class, intent).setup().get();
        HomeActivityTest.waitFor(() -> ContactActivityTest.rowTexts(groups, R.id.swipe_target, R.id.tv_group_name).size() == 2);
        return groups;
    }

    @Test
    public void aNewGroupAndAFriendsGroupsReachTheServer() throws Exception {
        ContactActivityTest.friends(server);
        GroupListActivity groups = openFromContacts();
        assertEquals(Arrays.asList("Default group", "Work"), ContactActivityTest.rowTexts(groups, R.id.swipe_target, R.id.tv_group_name));

        groups.findViewById(R.id.tv_toolbar_right).performClick();
        View popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) popup.findViewById(R.id.et_name)).setText("Family");
        popup.findViewById(R.id.tv_sure).performClick();
        HomeActivityTest.waitFor(() -> ContactActivityTest.rowTexts(groups, R.id.swipe_target, R.id.tv_group_name).size() == 3);
        // The new group comes first in the list, while the server stores it third, after 20 and
        // 21.
        assertEquals("Family", ContactActivityTest.rowTexts(groups, R.id.swipe_target, R.id.tv_group_name).get(0));
        // The object is kept, so its members can be checked after the friend's groups are saved.
        JsonObject family = server.collection("friend_groups").get(2);
        assertEquals("Family", family.get("title").getAsString());

        Bundle bundle = new Bundle();
        // Type 2 picks groups for friend 9; "21" marks Work as the friend's current group.
        bundle.putInt("bundle_group_type", 2);
        bundle.putLong("bundle_friend_id", 9);
        bundle.putString("bundle_group_ids", "21");
        GroupListActivity.start(groups, bundle);
        GroupListActivity choose = Robolectric.buildActivity(GroupListActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        HomeActivityTest.waitFor(() -> ContactActivityTest.rowTexts(choose, R.id.swipe_target, R.id.tv_group_name).size() == 2);
        // In this mode the default group is not offered, only Work and Family.
        assertEquals(Arrays.asList("Work", "Family"), ContactActivityTest.rowTexts(choose, R.id.swipe_target, R.id.tv_group_name));
        RecyclerView rows = choose.findViewById(R.id.swipe_target);
        // Work was already ticked, so this tap unticks it; the next tap ticks Family.
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        choose.findViewById(R.id.tv_toolbar_right).performClick();
        // The screen finishes once the save is done, so the member arrays are read only after it
        // has closed.
        HomeActivityTest.waitFor(choose::isFinishing);
        assertTrue(family.getAsJsonArray("members").contains(new JsonPrimitive(9)));
        // Friend 9 is now in Family and no longer in Work.
        assertTrue(!server.find("friend_groups", 21).getAsJsonArray("members").contains(new JsonPrimitive(9)));
    }
}
