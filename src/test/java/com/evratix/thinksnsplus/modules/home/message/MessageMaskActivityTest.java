/*
 * Checks the mask messages screen in two tests. In the first, a mask_applies record from Bob
 * against user 7 shows as a row, and tapping accept changes the record, moves the offered coins
 * from Bob to Ann and shows a confirming snackbar. In the second, the feeds are cleared and the
 * list is refreshed by hand, and the request still shows but with empty dynamic text. Users,
 * dynamics, waiting and snackbar handling come from HomeActivityTest, MessageLikeActivityTest and
 * MaskRuleActivityTest.
 */
package com.evratix.thinksnsplus.modules.home.message;

import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.messagemask.MessageMaskActivity;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * No screen of the first commit opens the mask messages: they open through their own activity.
 * A request to take off the user's mask shows, and accepting it reaches the server and takes the
 * coins offered.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageMaskActivityTest {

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
    public void aRequestToTakeOffTheMaskIsAccepted() throws Exception {
        // Called before the screen opens, because this test later reads the snackbar text from the
        // activity.
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        // Gives Bob a currency sum of 30 so he can pay the 10 offered. After acceptance the
        // assertion expects 30 − 10 = 20 for him.
        server.find("users", 8).add("currency", new JsonParser().parse("{sum: 30}"));
        JsonObject apply = new JsonObject();
        apply.addProperty("target", 7);
        apply.addProperty("user_id", 8);
        apply.addProperty("feed_id", MessageLikeActivityTest.feed(server, 7, "Who am I?"));
        apply.addProperty("amount", 10);
        // The object the server returns is kept because the later state assertion reads this same
        // instance. That works only if the server updates the object it handed back.
        apply = server.insert("mask_applies", apply);

        MessageMaskActivity activity = Robolectric.buildActivity(MessageMaskActivity.class).setup().get();

        assertEquals(Collections.singletonList("Bob"), HomeActivityTest.rowTexts(activity, R.id.tv_user_name));
        assertEquals(Collections.singletonList("请求摘除你的面具"), HomeActivityTest.rowTexts(activity, R.id.tv_content));
        activity.findViewById(R.id.tv_accept).performClick();
        // Polls at most 100 times, 50 ms apart, until the first accept label turns to the accepted
        // text. Unlike the other waits, this one does not idle the looper. Once the label has
        // changed, the record's state is expected to read 4.
        for (int i = 0; i < 100 && !"已接受".equals(HomeActivityTest.rowTexts(activity, R.id.tv_accept).get(0)); i++) {
            Thread.sleep(50);
        }
        assertEquals(Collections.singletonList("已接受"), HomeActivityTest.rowTexts(activity, R.id.tv_accept));
        assertEquals(4, apply.get("state").getAsInt());
        // the coins offered go from Bob to Ann
        assertEquals("Ann 10, Bob 20", "Ann " + server.find("users", 7).getAsJsonObject("currency").get("sum")
                + ", Bob " + server.find("users", 8).getAsJsonObject("currency").get("sum"));
        assertEquals(activity.getString(R.string.message_mask_accepted),
                ((TextView) activity.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aRequestWhoseDynamicIsGoneShowsNoneOfItOnRefresh() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        JsonObject apply = new JsonObject();
        apply.addProperty("target", 7);
        apply.addProperty("user_id", 8);
        apply.addProperty("feed_id", MessageLikeActivityTest.feed(server, 7, "Who am I?"));
        apply.addProperty("amount", 10);
        server.insert("mask_applies", apply);
        MessageMaskActivity activity = Robolectric.buildActivity(MessageMaskActivity.class).setup().get();
        assertEquals(Collections.singletonList("Who am I?"), HomeActivityTest.rowTexts(activity, R.id.tv_feed_content));

        // Clears every dynamic, so the request's feed_id now points at nothing.
        server.collection("feeds").clear();
        // onRefresh(null) reloads without a swipe gesture. waitFor polls until the first loaded
        // item carries no feed.
        activity.getContanierFragment().onRefresh(null);
        HomeActivityTest.waitFor(() -> activity.getContanierFragment().getListDatas().get(0).getFeed() == null);
        // The row's dynamic text becomes empty instead of keeping the earlier "Who am I?".
        assertEquals(Collections.singletonList(""), HomeActivityTest.rowTexts(activity, R.id.tv_feed_content));
    }
}
