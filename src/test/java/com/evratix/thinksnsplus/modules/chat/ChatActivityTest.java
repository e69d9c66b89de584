/*
 * Runs the chat screens against a stub app server and the chat client in one process, switching
 * users by logging each one in through the home shell's message tab. Static helpers seed users,
 * log in, open a chat from an intent and read what the screens show. Each helper waits by idling
 * the main looper and sleeping briefly, so work on other threads can finish. Tests cover a private
 * message reaching the receiver's list and details, titles taken from server names, pictures
 * opening the gallery, group details, and the paid mask-removal request with its refusal,
 * agreement and coin transfer.
 */
package com.evratix.thinksnsplus.modules.chat;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.chat.info.ChatInfoActivity;
import com.evratix.thinksnsplus.modules.gallery.GalleryActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.messagelist.ChatListFragment;
import com.evratix.thinksnsplus.modules.home.message.talk.TalkContainerFragment;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivityTest.awaitSnack;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The chat screen: a private chat's message goes through the chat server to the other user, whose
 * chat's details show the sender; a chat's title, the user's or the group's name from the server;
 * and the mask chat's request to take off a mask, paid when agreed.
 */
@RunWith(RobolectricTestRunner.class)
public class ChatActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Logs the chat client out first, so a user left logged in by an earlier test doesn't
        // carry into this one.
        EMClient.getInstance().logout(true);
    }

    @After
    public void stopServer() {
        // Logged out again before the server stops, leaving no session for the next test.
        EMClient.getInstance().logout(true);
        server.stop();
    }

    /**
     * The user of the id and name, with 100 coins, and its token ("t" and the id) on the server.
     */
    public static void user(AppServer server, long id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        // Every user starts with 100 coins, the sum the mask test's balances are counted from.
        user.add("currency", new JsonParser().parse("{\"sum\":100}"));
        server.insert("users", user);
        JsonObject token = new JsonObject();
        // The token is "t" plus the id, e.g. "t7", the same token logIn saves locally, so requests
        // sent with it belong to this user.
        token.addProperty("token", "t" + id);
        token.addProperty("user_id", id);
        server.insert("tokens", token);
    }

    /**
     * Logs the user of the id in on this device; opens the home shell, whose message tab logs the
     * user into the chat, and returns the tab's private chats.
     */
    public static ChatListFragment logIn(long id) throws InterruptedException {
        UserInfoBean local = new UserInfoBean();
        local.setUser_id(id);
        AuthBean auth = new AuthBean();
        auth.setAccess_token("t" + id);
        auth.setUser(local);
        // Saved as the current account before the home shell opens, so the message tab sees this
        // user.
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        TalkContainerFragment talk = HomeActivityTest.openTab(R.id.ll_message, TalkContainerFragment.class);
        // Up to 200 rounds of 50 ms, about 10 s; each round runs posted main-thread work and then
        // sleeps, until the chat client reports this user.
        for (int i = 0; i < 200 && !String.valueOf(id).equals(EMClient.getInstance().getCurrentUser()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals(String.valueOf(id), EMClient.getInstance().getCurrentUser());
        // The tab holds several chat-list pages; the one of private chats (type Chat) is returned.
        for (Fragment page : talk.getChildFragmentManager().getFragments()) {
            if (page instanceof ChatListFragment && ((ChatListFragment) page).getChatType() == EMConversation.EMConversationType.Chat) {
                return (ChatListFragment) page;
            }
        }
        throw new AssertionError("No private chats page");
    }

    /**
     * The rows of the conversation list, once it shows them: each "name: last message;".
     */
    public static String shownConversations(ChatListFragment list, int count) throws InterruptedException {
        // Waits the same way until the list holds count conversations.
        for (int i = 0; i < 200 && list.getListDatas().size() != count; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        RecyclerView rows = list.getView().findViewById(R.id.swipe_target);
        // Laid out by hand, 1080 wide and tall enough for all rows, so the rows exist as child
        // views to read.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        StringBuilder shown = new StringBuilder();
        for (int row = 0; row < rows.getChildCount(); row++) {
            View view = rows.getChildAt(row);
            shown.append(((TextView) view.findViewById(R.id.tv_name)).getText()).append(": ")
                    .append(((TextView) view.findViewById(R.id.tv_content)).getText()).append(';');
        }
        return shown.toString();
    }

    public static ChatActivity openChat(Intent intent) {
        // setup() runs create, start and resume; idling then runs the work those steps posted.
        ChatActivity chat = Robolectric.buildActivity(ChatActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return chat;
    }

    /**
     * The mask chat's take-mask button, once the chat shows its group: the rows answer a tap from
     * then on (their listeners come with the group).
     */
    private static TextView shownGroupsTakeMask(ChatActivity chat) throws InterruptedException {
        TextView takeMask = chat.findViewById(R.id.tv_toolbar_right_left);
        // Up to 100 rounds of 50 ms; the button gets text only once the group is shown.
        for (int i = 0; i < 100 && takeMask.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return takeMask;
    }

    private static String shownMessages(ChatActivity chat) {
        ListView messages = chat.findViewById(R.id.lv_chat);
        StringBuilder shown = new StringBuilder();
        // Reads the adapter's items rather than views, so no layout is needed; each body is cast
        // to text, so only text messages can be read this way.
        for (int i = 0; i < messages.getAdapter().getCount(); i++) {
            shown.append(((EMTextMessageBody) ((EMMessage) messages.getAdapter().getItem(i)).getBody()).getMessage()).append(';');
        }
        return shown.toString();
    }

    @Test
    public void aTextSentInAPrivateChatReachesTheOtherUsersConversations() throws Exception {
        user(server, 7, "Ann");
        user(server, 8, "Bob");
        logIn(7);
        // Chat type 1 opens a private chat with user 8 by id.
        ChatActivity chat = openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), "8", 1, null));
        ((EditText) chat.findViewById(R.id.et_chat_input)).setText("hello Bob");
        chat.findViewById(R.id.tv_chat_send).performClick();
        // The first message the server received records sender, receiver and text.
        JsonObject sent = server.collection("chat_messages").get(0);
        assertEquals("7 to 8: hello Bob", sent.get("from").getAsString() + " to " + sent.get("to").getAsString()
                + ": " + sent.get("msg").getAsString());
        assertEquals("hello Bob;", shownMessages(chat));

        // Logging in as 8 switches the chat client to that user in the same process.
        ChatListFragment bobsChats = logIn(8);
        // The row shows the sender's name from the server and the last message.
        assertEquals("Ann: hello Bob;", shownConversations(bobsChats, 1));
        // Tapping the row opens the chat with the sender's id, 7.
        bobsChats.getView().findViewById(R.id.rl_left).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("7", opened.getStringExtra(ChatBaseFragment.BUNDLE_CHAT_ID));
        ChatActivity bobsChat = openChat(opened);
        assertEquals("hello Bob;", shownMessages(bobsChat));

        // The toolbar's right button opens the chat details, whose name is filled in after a
        // server answer, hence the wait.
        bobsChat.findViewById(R.id.tv_toolbar_right).performClick();
        ChatInfoActivity info = Robolectric.buildActivity(ChatInfoActivity.class,
                shadowOf(bobsChat).getNextStartedActivity()).setup().get();
        TextView name = info.findViewById(R.id.tv_chat_name);
        for (int i = 0; i < 100 && name.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertEquals("Ann", name.getText().toString());
    }

    private static String shownTitle(ChatActivity chat, String expected) throws InterruptedException {
        TextView title = chat.findViewById(R.id.tv_toolbar_center);
        // Waits until the title matches or 5 s pass; the title shown is returned either way, so a
        // mismatch shows what appeared.
        for (int i = 0; i < 100 && !expected.equals(title.getText().toString()); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        return title.getText().toString();
    }

    @Test
    public void aChatWithAUserOrGroupNotKeptHereIsTitledByTheServersName() throws Exception {
        user(server, 7, "Ann");
        user(server, 9, "Tess");
        JsonObject group = new JsonObject();
        group.addProperty("name", "Chess club");
        group.addProperty("owner", 9);
        group.add("members", new JsonParser().parse("[7,9]"));
        // Type 2 chats are groups, opened by the id the server gave the group.
        String groupId = server.insert("chat_groups", group).get("id").getAsString();
        logIn(7);
        // Neither user 9 nor the group is stored on the device, so both titles come from the
        // server.
        assertEquals("Tess", shownTitle(openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), "9", 1, null)), "Tess"));
        assertEquals("Chess club", shownTitle(openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), groupId, 2, null)),
                "Chess club"));
    }

    @Test
    public void aPictureReceivedOpensInTheGallery() throws Exception {
        // Bob's picture as his chat sends it: its address and size
        assertAReceivedPictureOpensInTheGallery(300, 200);
    }

    @Test
    public void aPictureReceivedWithoutItsSizeOpensInTheGallery() throws Exception {
        // a picture whose sender kept no size
        assertAReceivedPictureOpensInTheGallery(0, 0);
    }

    private void assertAReceivedPictureOpensInTheGallery(int width, int height) throws Exception {
        user(server, 7, "Ann");
        user(server, 8, "Bob");
        // An image message from 8 to 7, put on the server before the login, so it arrives when 7
        // logs in; width and height come from the caller.
        JsonObject picture = new JsonParser().parse("{\"from\":\"8\",\"to\":\"7\",\"chat_type\":\"Chat\",\"type\":\"img\","
                + "\"url\":\"/sdcard/bob.png\",\"width\":" + width + ",\"height\":" + height + ",\"ext\":{}}").getAsJsonObject();
        picture.addProperty("timestamp", System.currentTimeMillis());
        server.insert("chat_messages", picture);
        logIn(7);
        ChatActivity chat = openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), "8", 1, null));
        ListView messages = chat.findViewById(R.id.lv_chat);
        // The ListView is laid out by hand so its first row exists as a view to tap.
        messages.measure(0, 0);
        messages.layout(0, 0, 1080, 3000);
        messages.getChildAt(0).findViewById(R.id.iv_chat_content).performClick();
        assertEquals(GalleryActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPlainGroupChatOpensItsDetails() throws Exception {
        user(server, 7, "Ann");
        JsonObject group = new JsonObject();
        group.addProperty("name", "Chess club");
        group.addProperty("owner", 7);
        // A group with no mask description, owned by and holding only user 7.
        group.add("members", new JsonParser().parse("[7]"));
        String groupId = server.insert("chat_groups", group).get("id").getAsString();
        logIn(7);
        ChatActivity chat = openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), groupId, 2, null));
        // In a plain group the toolbar's right button opens the chat details.
        chat.findViewById(R.id.tv_toolbar_right).performClick();
        assertEquals(ChatInfoActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aMaskRequestNeedsTheCoinsOfferedAndReachesTheOtherSide() throws Exception {
        // Clears snackbars left by earlier tests, so the lookups below find only this test's.
        MaskRuleActivityTest.forgetSnackbars();
        user(server, 7, "Ann");
        user(server, 8, "Bob");
        String groupId = maskChat();
        logIn(7);

        // The fourth argument, "other", opens the group as a mask chat.
        ChatActivity chat = openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), groupId, 2, "other"));
        TextView takeMask = shownGroupsTakeMask(chat);
        // The title shows the other member's mask name, Owl for user 8, taken from the group's
        // description.
        assertEquals("Owl", ((TextView) chat.findViewById(R.id.tv_toolbar_center)).getText().toString());
        PopupWindow offer = offerToTakeOffTheMask(takeMask);
        // Confirming with no coins entered shows the tip to enter coins and sends no request.
        offer.getContentView().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        TextView snack = chat.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(chat.getString(R.string.tips_input_coins_num, chat.getString(R.string.gold_name)), snack.getText().toString());
        assertEquals(0, server.collection("mask_applies").size());

        ((EditText) offer.getContentView().findViewById(R.id.et_number)).setText("5");
        offer.getContentView().findViewById(R.id.tv_sure).performClick();
        // Up to 5 s for the request message to reach the server.
        for (int i = 0; i < 100 && server.collection("chat_messages").isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        JsonObject apply = server.collection("mask_applies").get(0);
        // The request is recorded against user 8 for the 5 coins offered.
        assertEquals("8 for 5", apply.get("target").getAsString() + " for " + apply.get("amount").getAsString());
        JsonObject request = server.collection("chat_messages").get(0);
        // The chat message carries the request's id inside its mask_json extension, which links
        // the message to the stored request.
        assertEquals(apply.get("id").getAsLong(), new JsonParser().parse(request.getAsJsonObject("ext")
                .get("mask_json").getAsString()).getAsJsonObject().get("requestId").getAsLong());

        // Bob refuses in his chat, and the refused request can't be agreed to after
        ListView bobsMessages = bobsRequests(groupId);
        bobsMessages.getChildAt(0).findViewById(R.id.tv_refuse).performClick();
        // Waits until the request's state reads 3 after the refusal.
        for (int i = 0; i < 100 && apply.get("state").getAsInt() != 3; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        bobsMessages = bobsRequests(groupId);
        MaskRuleActivityTest.forgetSnackbars();
        // Agreeing to the answered request shows the already-answered message and leaves the state
        // at 3.
        bobsMessages.getChildAt(0).findViewById(R.id.tv_agree).performClick();
        awaitSnack((Activity) bobsMessages.getContext(), "The request was answered already");
        assertEquals(3, apply.get("state").getAsInt());

        // Ann asks again and Bob agrees: the coins offered are his
        logIn(7);
        chat = openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), groupId, 2, "other"));
        offer = offerToTakeOffTheMask(shownGroupsTakeMask(chat));
        ((EditText) offer.getContentView().findViewById(R.id.et_number)).setText("5");
        // The message count before sending, so the wait below notices the new message rather than
        // the earlier one.
        int sent = server.collection("chat_messages").size();
        offer.getContentView().findViewById(R.id.tv_sure).performClick();
        for (int i = 0; i < 100 && server.collection("chat_messages").size() == sent; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // The second request, stored after the refused one.
        JsonObject again = server.collection("mask_applies").get(1);
        bobsMessages = bobsRequests(groupId);
        // The newest request is the last row in the list.
        bobsMessages.getChildAt(bobsMessages.getChildCount() - 1).findViewById(R.id.tv_agree).performClick();
        // Waits until this request's state reads 4 after the agreement.
        for (int i = 0; i < 100 && again.get("state").getAsInt() != 4; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        // Both started with 100: 5 coins move from 7 to 8, giving 95 and 105.
        assertEquals("Ann 95, Bob 105", "Ann " + server.find("users", 7).getAsJsonObject("currency").get("sum")
                + ", Bob " + server.find("users", 8).getAsJsonObject("currency").get("sum"));
    }

    @Test
    public void anOfferTooLargeForTheCoinsFieldIsToldToEnterTheCoins() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        user(server, 7, "Ann");
        user(server, 8, "Bob");
        String groupId = maskChat();
        logIn(7);
        ChatActivity chat = openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), groupId, 2, "other"));
        PopupWindow offer = offerToTakeOffTheMask(shownGroupsTakeMask(chat));
        ((EditText) offer.getContentView().findViewById(R.id.et_number)).setText("99999999999");
        // 99999999999 is above the int maximum of 2147483647; the test expects the same
        // enter-coins tip as an empty field, and no stored request.
        offer.getContentView().findViewById(R.id.tv_sure).performClick();
        ShadowLooper.idleMainLooper();
        TextView snack = chat.findViewById(android.support.design.R.id.snackbar_text);
        assertEquals(chat.getString(R.string.tips_input_coins_num, chat.getString(R.string.gold_name)), snack.getText().toString());
        assertEquals(0, server.collection("mask_applies").size());
    }

    /**
     * Keeps Ann's (7) mask chat of a story with Bob (8), Fox and Owl under their masks; gives its id.
     */
    private String maskChat() {
        JsonObject group = new JsonObject();
        group.addProperty("name", "mask chat");
        // The description is JSON giving the chat's type, the feed it belongs to, and each
        // member's mask name: Fox for 7 and Owl for 8.
        group.addProperty("description", "{\"type\":\"other\",\"feed_id\":3,\"user\":[{\"uid\":7,\"state\":0,\"m_name\":\"Fox\"},"
                + "{\"uid\":8,\"state\":0,\"m_name\":\"Owl\"}]}");
        group.addProperty("owner", 7);
        group.add("members", new JsonParser().parse("[7,8]"));
        // The id the server assigned to the stored group.
        return server.insert("chat_groups", group).get("id").getAsString();
    }

    /**
     * Taps the take-mask button and asks for the other's mask: the popup of the coins offered.
     */
    private static PopupWindow offerToTakeOffTheMask(TextView takeMask) {
        // The button opens a popup of choices; its second item opens the popup where the coins are
        // entered, which then becomes the latest popup.
        takeMask.performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ppw_item2).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /**
     * Bob's mask chat, laid out once it shows its group.
     */
    private ListView bobsRequests(String groupId) throws InterruptedException {
        // Switches the chat client to user 8 before opening the same group.
        logIn(8);
        ChatActivity bobsChat = openChat(ChatActivity.newIntent(RuntimeEnvironment.getApplication(), groupId, 2, "other"));
        shownGroupsTakeMask(bobsChat);
        ListView bobsMessages = bobsChat.findViewById(R.id.lv_chat);
        // A height of 3000 gives every request row in these tests room to exist as a view to tap.
        bobsMessages.measure(0, 0);
        bobsMessages.layout(0, 0, 1080, 3000);
        return bobsMessages;
    }
}
