/*
 * Checks that the likes screen, built directly with Robolectric, lists who liked the logged-in
 * user's dynamics, newest first, showing the liked dynamic's content. The public static feed
 * helper inserts a dynamic and is reused by the mask and review tests. The likes seeded here
 * include ones the screen must leave out: a like on another user's dynamic and the user's like on
 * their own dynamic.
 */
package com.evratix.thinksnsplus.modules.home.message;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.messagelike.MessageLikeActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * No screen of the first commit opens the likes list: it opens through its own activity. It shows
 * others' likes on the user's dynamics as the like route keeps them.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageLikeActivityTest {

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
     * A dynamic of the user with the content; its id.
     */
    public static long feed(AppServer server, long userId, String content) {
        // Stores a dynamic in "feeds" with the owner's id and text, and returns the id the server
        // assigned.
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", userId);
        feed.addProperty("feed_content", content);
        return server.insert("feeds", feed).get("id").getAsLong();
    }

    /**
     * Records in "diggs" that userId liked feedId. The result is not returned, because the test
     * checks only the screen.
     */
    private void digg(long feedId, long userId) {
        JsonObject digg = new JsonObject();
        digg.addProperty("feed_id", feedId);
        digg.addProperty("user_id", userId);
        server.insert("diggs", digg);
    }

    @Test
    public void theListShowsWhoLikedTheUsersDynamics() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.user(server, 8, "Bob");
        HomeActivityTest.user(server, 9, "Cid");
        // walk belongs to user 7, whom the assertions treat as the logged-in Ann; bobs belongs to
        // Bob.
        long walk = feed(server, 7, "Walked the dog");
        long bobs = feed(server, 8, "Bob's lunch");
        // Of the four likes, only Bob's and Cid's on walk count. Cid's like of Bob's lunch is on
        // someone else's dynamic, and 7's own like is excluded. The two that count are expected in
        // reverse order of insertion, Cid then Bob, and both rows show walk's text.
        digg(walk, 8);
        digg(bobs, 9);
        digg(walk, 7);
        digg(walk, 9);

        // setup() takes the activity through its create, start and resume steps, so the list has
        // loaded before the rows are read.
        MessageLikeActivity activity = Robolectric.buildActivity(MessageLikeActivity.class).setup().get();

        assertEquals(Arrays.asList("Cid", "Bob"), HomeActivityTest.rowTexts(activity, R.id.tv_user_name));
        assertEquals(Arrays.asList("Walked the dog", "Walked the dog"), HomeActivityTest.rowTexts(activity, R.id.tv_content));
    }
}
