package com.evratix.thinksnsplus.modules.home.message;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.baseproject.base.TSListFragment;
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
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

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
     * A user of id and name on the server.
     */
    public static void user(AppServer server, long id, String name) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", name);
        server.insert("users", user);
    }

    /**
     * A dynamic of the user with the content; its id.
     */
    public static long feed(AppServer server, long userId, String content) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", userId);
        feed.addProperty("feed_content", content);
        return server.insert("feeds", feed).get("id").getAsLong();
    }

    /**
     * The texts of the view viewId in each row of the activity's list, once the list shows rows.
     */
    public static List<String> rowTexts(TSActivity<?, ? extends TSListFragment<?, ?>> activity, int viewId) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            TSListFragment<?, ?> list = activity.getContanierFragment();
            if (!list.getListDatas().isEmpty()) {
                RecyclerView rows = list.getView().findViewById(R.id.swipe_target);
                rows.measure(0, 0);
                rows.layout(0, 0, 1080, 5000);
                List<String> texts = new ArrayList<>();
                for (int row = 0; row < rows.getChildCount(); row++) {
                    texts.add(((TextView) rows.getChildAt(row).findViewById(viewId)).getText().toString());
                }
                return texts;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("The list shows nothing");
    }

    private void digg(long feedId, long userId) {
        JsonObject digg = new JsonObject();
        digg.addProperty("feed_id", feedId);
        digg.addProperty("user_id", userId);
        server.insert("diggs", digg);
    }

    @Test
    public void theListShowsWhoLikedTheUsersDynamics() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        user(server, 8, "Bob");
        user(server, 9, "Cid");
        long walk = feed(server, 7, "Walked the dog");
        long bobs = feed(server, 8, "Bob's lunch");
        digg(walk, 8);
        digg(bobs, 9);
        digg(walk, 7);
        digg(walk, 9);

        MessageLikeActivity activity = Robolectric.buildActivity(MessageLikeActivity.class).setup().get();

        assertEquals(Arrays.asList("Cid", "Bob"), rowTexts(activity, R.id.tv_user_name));
        assertEquals(Arrays.asList("Walked the dog", "Walked the dog"), rowTexts(activity, R.id.tv_content));
    }
}
