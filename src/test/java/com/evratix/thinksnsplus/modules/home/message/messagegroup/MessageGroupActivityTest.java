/*
 * Checks the group list screen: it lists the chat server's groups that include user 7 and leaves
 * out the one whose ext sets type "other". A group removed from the server after listing drops its
 * row when tapped and shows the group-not-exist snackbar. Tapping a group that still exists starts
 * ChatActivity with that group's id. Users, groups and the chat login come from
 * GroupMemberListActivityTest helpers, and people is called before any group is made.
 */
package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivity;
import com.evratix.thinksnsplus.modules.chat.ChatBaseFragment;
import com.evratix.thinksnsplus.modules.chat.member.GroupMemberListActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;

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
import static org.robolectric.Shadows.shadowOf;

/**
 * The user's group chats, as the contacts page opens them: the plain groups that the chat server
 * says the user joined; a tap opens a group's chat, or tells that the group no longer exists.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageGroupActivityTest {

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
    public void theListShowsTheUsersGroupChatsAndOpensOneThatStillExists() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        GroupMemberListActivityTest.people(server);
        // Chess and Go include 7 among their trailing ids and are listed. Bridge has only 8 and 9.
        // Masks includes 7, but its ext sets type "other", so neither Bridge nor Masks appears.
        long chess = GroupMemberListActivityTest.group(server, "Chess", "", 7, 8);
        long go = GroupMemberListActivityTest.group(server, "Go", "", 9, 7);
        GroupMemberListActivityTest.group(server, "Bridge", "", 8, 9);
        GroupMemberListActivityTest.group(server, "Masks", "{\"type\":\"other\"}", 7, 8);
        // The chat login happens after the groups exist and before the screen is built, so the
        // first load sees them.
        GroupMemberListActivityTest.chatLogIn(server);
        MessageGroupActivity list = Robolectric.buildActivity(MessageGroupActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageGroupActivity.class)).setup().get();
        assertEquals(Arrays.asList("Chess", "Go"), HomeActivityTest.rowTexts(list, R.id.tv_group_name));

        // Go is removed only after the rows are shown, so its row remains while the server no
        // longer has it.
        server.collection("chat_groups").remove(server.find("chat_groups", go));
        RecyclerView rows = list.findViewById(R.id.swipe_target);
        // Child 1 is Go, following the expected order Chess, Go.
        rows.getChildAt(1).performClick();
        // Waits until the list data has shrunk to one entry, meaning Go's row was dropped.
        HomeActivityTest.waitFor(() -> list.getContanierFragment().getListDatas().size() == 1);
        assertEquals(list.getString(R.string.group_not_exist),
                ((TextView) list.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        // With Go gone, child 0 is Chess.
        rows.getChildAt(0).performClick();
        HomeActivityTest.waitFor(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent chat = shadowOf(list).getNextStartedActivity();
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        // The chat id extra is the string form of the long group id.
        assertEquals(String.valueOf(chess), chat.getStringExtra(ChatBaseFragment.BUNDLE_CHAT_ID));
    }
}
