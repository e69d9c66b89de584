/*
 * Shows a group's members in GroupMemberListActivity and removes one of them as the owner. Its
 * static helpers are shared by the other group screen tests: people seeds three users with 7
 * logged in, group stores a "chat_groups" record whose first member is the owner and returns its
 * id, and chatGroup builds the bean a screen is started with. The test checks the row names, the
 * member count in the title, that the owner's row offers no removal, and that removing Bob updates
 * both the server's member array and the list.
 */
package com.evratix.thinksnsplus.modules.chat.member;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * No screen of the first commit opens a group's member list: it opens through its own start. It
 * shows the members that the server holds, and the owner's removal of one reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupMemberListActivityTest {

    /**
     * A fresh server for each test.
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

    /**
     * Ann (7, logged in), Bob (8) and Carol (9).
     */
    public static void people(AppServer server) {
        // logIn makes 7 the current user, which is why chatGroup always names 7 as owner.
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        HomeActivityTest.user(server, 9, "Carol");
    }

    /**
     * Logs the chat SDK in as Ann.
     */
    public static void chatLogIn(AppServer server) {
        // Gives user 7 a stored chat password equal to the one the login call below passes.
        server.find("users", 7).addProperty("im_pwd_hash", "secret");
        EMClient.getInstance().login("7", "secret", new EMCallBack() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(int code, String error) {
                // A failed login throws with the SDK's message instead of passing unnoticed.
                throw new AssertionError(error);
            }

            @Override
            public void onProgress(int progress, String status) {
            }
        });
    }

    /**
     * A group named name of the users of the ids, the first its owner; its id.
     */
    public static long group(AppServer server, String name, String description, long... members) {
        JsonObject group = new JsonObject();
        group.addProperty("name", name);
        group.addProperty("description", description);
        // members[0] is the owner, so at least one id is required; an empty members throws
        // ArrayIndexOutOfBoundsException.
        group.addProperty("owner", members[0]);
        JsonArray ids = new JsonArray();
        // Every id goes into the array, owner included, in the order given. Duplicates are kept.
        for (long member : members) {
            ids.add(member);
        }
        group.add("members", ids);
        // insert returns the stored object, whose "id" the server assigned.
        return server.insert("chat_groups", group).get("id").getAsLong();
    }

    /**
     * The group of the id as a screen is handed it.
     */
    public static ChatGroupBean chatGroup(long id, String name) {
        ChatGroupBean group = new ChatGroupBean();
        // The bean takes the id as a string, while the server keeps it as a long.
        group.setId(String.valueOf(id));
        group.setName(name);
        // The owner is always 7, whatever group() stored, so callers must pass 7 as the first
        // member.
        group.setOwner(7);
        return group;
    }

    @Test
    public void theOwnerSeesTheMembersAndRemovesOne() throws Exception {
        people(server);
        long id = group(server, "Chess", "", 7, 8, 9);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        GroupMemberListActivity.start(caller, chatGroup(id, "Chess"));
        Intent intent = shadowOf(caller).getNextStartedActivity();
        GroupMemberListActivity members = Robolectric.buildActivity(GroupMemberListActivity.class, intent).setup().get();

        assertEquals(Arrays.asList("Ann", "Bob", "Carol"), HomeActivityTest.rowTexts(members, R.id.tv_name));
        // The title is group_members_format filled with the count, 3 here.
        assertEquals(members.getString(R.string.group_members_format, 3),
                ((TextView) members.findViewById(R.id.tv_toolbar_center)).getText().toString());
        RecyclerView rows = members.findViewById(R.id.swipe_target);
        // The owner's own row must not show its remove control.
        assertNotEquals(View.VISIBLE, rows.getChildAt(0).findViewById(R.id.tv_remove).getVisibility());

        // Row 1 is Bob, id 8.
        rows.getChildAt(1).findViewById(R.id.tv_remove).performClick();
        // The removal goes through the server first, so the test waits until the fragment's data
        // drops from 3 to 2.
        HomeActivityTest.waitFor(() -> members.getContanierFragment().getListDatas().size() == 2);
        // JsonArray's toString has no spaces and keeps the order, so removing 8 from [7,8,9]
        // leaves "[7,9]".
        assertEquals("[7,9]", server.find("chat_groups", id).get("members").toString());
        assertEquals(Arrays.asList("Ann", "Carol"), HomeActivityTest.rowTexts(members, R.id.tv_name));
    }
}
