package com.evratix.thinksnsplus.modules.collect.dynamic;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * The mine tab's influence entry opens the collections, whose dynamics tab shows the dynamics
 * the server holds as collected.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectContainerActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private void feed(String content, String rowTable, boolean collected) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", 8);
        feed.addProperty("feed_content", content);
        feed.addProperty("row_table", rowTable);
        feed.addProperty("has_collect", collected);
        server.insert("feeds", feed);
    }

    @Test
    public void theInfluenceEntryShowsTheCollectedDynamics() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        feed("A story I kept", "feed", true);
        feed("A story I passed by", "feed", false);
        feed("Walk my dog", "need", true);

        CollectContainerActivity activity = HomeActivityTest.openFromMineTab(R.id.ll_influence, CollectContainerActivity.class);

        assertEquals("A story I kept;", HomeActivityTest.shownRows(activity,
                page -> page instanceof CollectListFragment && "feed".equals(((CollectListFragment) page).getChooseType())));
    }
}
