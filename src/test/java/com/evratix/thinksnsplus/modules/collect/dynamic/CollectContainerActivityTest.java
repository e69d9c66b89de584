package com.evratix.thinksnsplus.modules.collect.dynamic;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine2.MineV2Fragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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

    /**
     * The contents of the rows of the tab of this choose type, once it has loaded them.
     */
    private static String shown(CollectContainerActivity activity, String chooseType) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            for (Fragment page : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
                if (page instanceof CollectListFragment && chooseType.equals(((CollectListFragment) page).getChooseType())
                        && !((CollectListFragment) page).getListDatas().isEmpty()) {
                    RecyclerView rows = page.getView().findViewById(R.id.swipe_target);
                    rows.measure(0, 0);
                    rows.layout(0, 0, 1080, 5000);
                    StringBuilder contents = new StringBuilder();
                    for (int row = 0; row < rows.getChildCount(); row++) {
                        contents.append(((TextView) rows.getChildAt(row).findViewById(R.id.tv_content)).getText()).append(';');
                    }
                    return contents.toString();
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("The tab " + chooseType + " shows nothing");
    }

    @Test
    public void theInfluenceEntryShowsTheCollectedDynamics() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        feed("A story I kept", "feed", true);
        feed("A story I passed by", "feed", false);
        feed("Walk my dog", "need", true);

        MineV2Fragment mine = HomeActivityTest.openTab(R.id.ll_mine, MineV2Fragment.class);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        mine.getView().findViewById(R.id.ll_influence).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CollectContainerActivity.class.getName(), intent.getComponent().getClassName());
        CollectContainerActivity activity = Robolectric.buildActivity(CollectContainerActivity.class, intent).setup().get();

        assertEquals("A story I kept;", shown(activity, "feed"));
    }
}
