/*
 * Drives the group-chat flow against a local AppServer: it seeds users and follow records, opens
 * the message tab, taps the plus menu's group-chat item, and builds SelectFriendsActivity from the
 * intent that tap started. Only users who follow user 7 and are followed back are expected in the
 * list. Selecting both listed rows enables the create button. The test then reads the chat group
 * the server stored and checks that the picker opened ChatActivity with that group's id.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;
import com.evratix.thinksnsplus.modules.chat.member.GroupMemberListActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.talk.TalkContainerFragment;
import com.google.gson.JsonObject;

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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab's + menu starts a group chat: the user picks friends (users who follow the user
 * back), and the group of the user and them is created on the server and opens.
 */
@RunWith(RobolectricTestRunner.class)
public class SelectFriendsActivityTest {

    /**
     * A fresh server is started before each test and stopped after it, so records inserted by one
     * test never reach the next.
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
     * Stores one directed follow, with userId following targetId; a friendship needs the pair in
     * both directions.
     */
    private void follow(long userId, long targetId) {
        JsonObject following = new JsonObject();
        following.addProperty("user_id", userId);
        following.addProperty("target_id", targetId);
        server.insert("followings", following);
    }

    @Test
    public void friendsPickedFromThePlusMenuMakeAGroupChat() throws Exception {
        GroupMemberListActivityTest.people(server);
        HomeActivityTest.user(server, 10, "Dan");
        // Users 8 and 9 follow 7 and are followed back, which makes them mutual. User 10 is
        // followed by 7 without following back, so Dan must stay out of the list.
        for (long friend : new long[]{8, 9}) {
            follow(7, friend);
            follow(friend, 7);
        }
        follow(7, 10);
        TalkContainerFragment talk = HomeActivityTest.openTab(R.id.ll_message, TalkContainerFragment.class);
        talk.getView().findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_group_chat).performClick();
        Intent intent = shadowOf(talk.getActivity()).getNextStartedActivity();
        SelectFriendsActivity select = Robolectric.buildActivity(SelectFriendsActivity.class, intent).setup().get();

        // Only the two mutual friends are expected, named Bob and Carol; one-way Dan is absent.
        assertEquals(Arrays.asList("Bob", "Carol"), HomeActivityTest.rowTexts(select, R.id.tv_name));
        View create = select.findViewById(R.id.tv_create_group);
        // With nothing picked, create stays disabled.
        assertFalse(create.isEnabled());

        RecyclerView rows = select.findViewById(R.id.swipe_target);
        rows.getChildAt(0).performClick();
        rows.getChildAt(1).performClick();
        assertTrue(create.isEnabled());
        create.performClick();
        // The activity finishing marks the creation call as done, so the stored group is read only
        // after it.
        HomeActivityTest.waitFor(select::isFinishing);
        JsonObject group = server.collection("chat_groups").get(0);
        // The expected name is the picked names joined with "、". The members are the owner 7
        // together with both picks, and the description carries the group type as a JSON string.
        assertEquals("Bob、Carol", group.get("name").getAsString());
        assertEquals(7, group.get("owner").getAsInt());
        assertEquals("[7,8,9]", group.get("members").toString());
        assertEquals("{\"type\":\"group\"}", group.get("description").getAsString());
        Intent chat = shadowOf(select).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat is opened by the server-given group id, read here as a string.
        assertEquals(group.get("id").getAsString(), chat.getStringExtra(ChatBaseFragment.BUNDLE_CHAT_ID));
    }
}
