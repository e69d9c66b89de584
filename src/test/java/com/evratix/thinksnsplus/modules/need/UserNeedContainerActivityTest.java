package com.evratix.thinksnsplus.modules.need;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine2.MineV2Fragment;
import com.evratix.thinksnsplus.modules.need.user.UserNeedDynamicListFragment;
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
 * The mine tab's help entry opens the help center: the needs the user published and applied for.
 */
@RunWith(RobolectricTestRunner.class)
public class UserNeedContainerActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private long feed(long userId, String rowTable, String content) {
        JsonObject feed = new JsonObject();
        feed.addProperty("user_id", userId);
        feed.addProperty("row_table", rowTable);
        feed.addProperty("feed_content", content);
        return server.insert("feeds", feed).get("id").getAsLong();
    }

    /**
     * The contents of the rows the tab of this type shows, once it has loaded them.
     */
    private static String shown(UserNeedContainerActivity activity, String type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            ShadowLooper.idleMainLooper();
            for (Fragment page : activity.getContanierFragment().getChildFragmentManager().getFragments()) {
                UserNeedDynamicListFragment list = (UserNeedDynamicListFragment) page;
                if (type.equals(list.getDynamicType()) && !list.getListDatas().isEmpty()) {
                    RecyclerView rows = list.getView().findViewById(R.id.swipe_target);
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
        throw new AssertionError("The tab " + type + " shows nothing");
    }

    @Test
    public void theHelpEntryShowsTheNeedsTheUserPublishedAndAppliedFor() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        feed(7, "need", "Fix my bike");
        feed(7, null, "A plain story");
        long dogWalk = feed(8, "help", "Walk my dog");
        feed(8, "need", "Paint my fence");
        JsonObject apply = new JsonObject();
        apply.addProperty("feed_id", dogWalk);
        apply.addProperty("user_id", 7);
        apply.addProperty("apply_state", 200);
        server.insert("need_applies", apply);

        MineV2Fragment mine = HomeActivityTest.openTab(R.id.ll_mine, MineV2Fragment.class);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
        }
        mine.getView().findViewById(R.id.ll_help).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(UserNeedContainerActivity.class.getName(), intent.getComponent().getClassName());
        UserNeedContainerActivity activity = Robolectric.buildActivity(UserNeedContainerActivity.class, intent).setup().get();

        assertEquals(activity.getString(R.string.help_center),
                ((TextView) activity.findViewById(R.id.tv_toolbar_center)).getText().toString());
        assertEquals("Fix my bike;", shown(activity, "publish"));
        assertEquals("Walk my dog;", shown(activity, "apply"));
    }
}
