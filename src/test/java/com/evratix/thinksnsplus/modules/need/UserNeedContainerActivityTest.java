package com.evratix.thinksnsplus.modules.need;

import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.need.user.UserNeedDynamicListFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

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

        UserNeedContainerActivity activity = HomeActivityTest.openFromMineTab(R.id.ll_help, UserNeedContainerActivity.class);

        assertEquals(activity.getString(R.string.help_center),
                ((TextView) activity.findViewById(R.id.tv_toolbar_center)).getText().toString());
        assertEquals("Fix my bike;", HomeActivityTest.shownRows(activity,
                page -> "publish".equals(((UserNeedDynamicListFragment) page).getDynamicType())));
        assertEquals("Walk my dog;", HomeActivityTest.shownRows(activity,
                page -> "apply".equals(((UserNeedDynamicListFragment) page).getDynamicType())));
    }
}
