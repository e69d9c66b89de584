/*
 * Checks the private chat list of the message tab. Messages seeded into the server's chat_messages
 * for user 7 show as conversations, newest first. A group-disband command from sender 1 posts a
 * system notification instead of a row. A conversation deleted through the long-press popup stays
 * gone after logging in again. EMClient is logged out before and after each test, so no chat
 * session carries from one test to the next.
 */
package com.evratix.thinksnsplus.modules.home.message.messagelist;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.widget.PopupWindow;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.ChatActivityTest;
import com.google.gson.JsonObject;
import com.hyphenate.chat.EMClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab's private chats: the conversations that the chat server delivered, newest
 * first, and their deletion; the chat's command that a group was dissolved shows as a notice.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatListFragmentTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        EMClient.getInstance().logout(true);
    }

    @After
    public void stopServer() {
        EMClient.getInstance().logout(true);
        server.stop();
    }

    /**
     * Stores a single-chat message to user "7" from the given sender, with ids as strings as the
     * chat records hold them.
     */
    private void message(long from, String type, String msg, JsonObject ext) {
        JsonObject message = new JsonObject();
        message.addProperty("from", String.valueOf(from));
        message.addProperty("to", "7");
        message.addProperty("chat_type", "Chat");
        message.addProperty("type", type);
        message.addProperty("msg", msg);
        message.add("ext", ext);
        // Adding the stored-message count keeps later messages strictly newer even within one
        // millisecond. For example, three quick inserts get about now+0, now+1 and now+2.
        message.addProperty("timestamp", System.currentTimeMillis() + server.collection("chat_messages").size());
        server.insert("chat_messages", message);
    }

    @Test
    public void theConversationsShowNewestFirstAndOneIsDeleted() throws Exception {
        ChatActivityTest.user(server, 7, "Ann");
        ChatActivityTest.user(server, 8, "Bob");
        ChatActivityTest.user(server, 9, "Cid");
        message(8, "txt", "hi Ann", new JsonObject());
        message(9, "txt", "see you", new JsonObject());
        JsonObject disband = new JsonObject();
        disband.addProperty("ts_attr_id", "5");
        disband.addProperty("ts_attr_name", "walkers");
        // A "cmd" message from 1 whose ext names the group walkers. The expected rows below leave
        // it out, so only two conversations show.
        message(1, "cmd", "ts_group_disband", disband);

        ChatListFragment chats = ChatActivityTest.logIn(7);
        // Two rows are awaited. Cid's message was stored later than Bob's, so it comes first.
        assertEquals("Cid: see you;Bob: hi Ann;", ChatActivityTest.shownConversations(chats, 2));
        String dissolved = RuntimeEnvironment.getApplication().getString(R.string.group_dissolution, "walkers");
        // The notification text must equal the group-dissolution string formatted with the name
        // walkers.
        assertTrue(shadowOf((NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream().anyMatch(notice -> dissolved.equals(notice.extras.getString(Notification.EXTRA_TEXT))));

        // findViewById returns the first rl_left in the tree, which is Cid's row, the newest. Its
        // popup's second item deletes that conversation.
        chats.getView().findViewById(R.id.rl_left).performLongClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        popup.getContentView().findViewById(R.id.tv_ppw_item2).performClick();
        assertEquals("Bob: hi Ann;", ChatActivityTest.shownConversations(chats, 1));
        // Logging in again builds a new list, and the deleted conversation is still absent.
        assertEquals("Bob: hi Ann;", ChatActivityTest.shownConversations(ChatActivityTest.logIn(7), 1));
    }
}
