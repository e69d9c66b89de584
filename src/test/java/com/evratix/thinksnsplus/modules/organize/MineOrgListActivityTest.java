package com.evratix.thinksnsplus.modules.organize;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.VerifiedBean;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine2.realname.RealNameActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * My organizations, as the contacts' organization entry opens them: the organizations the user
 * has joined, and the real-name check of one that asks for it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineOrgListActivityTest {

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
     * A circle of the type that user 7 has joined.
     */
    public static JsonObject joined(AppServer server, String name, String type, int realName) {
        JsonObject circle = new JsonObject();
        circle.addProperty("name", name);
        if (type != null) {
            circle.addProperty("type", type);
        }
        circle.addProperty("is_realname", realName);
        circle.addProperty("creator_user_id", 8);
        circle.addProperty("followers_count", 2);
        server.insert("circles", circle);
        JsonObject member = new JsonObject();
        member.add("topic_id", circle.get("id"));
        member.addProperty("user_id", 7);
        server.insert("circle_members", member);
        return circle;
    }

    /**
     * Opens my organizations and returns its rows once they show.
     */
    public static RecyclerView openRows() throws InterruptedException {
        MineOrgListActivity organizations = Robolectric.buildActivity(MineOrgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrgListActivity.class)).setup().get();
        RecyclerView rows = organizations.findViewById(R.id.swipe_target);
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return rows;
    }

    @Test
    public void theListShowsTheUsersOrganizationsAndAnUnverifiedUserIsSentToTheRealNameCheck() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        auth.getUser().setVerified(new VerifiedBean());
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
        joined(server, "Rangers", "organize", 0);
        joined(server, "Hikers", null, 0);
        joined(server, "Guild", "organize", 1);

        RecyclerView rows = openRows();
        assertEquals(2, rows.getChildCount());
        assertEquals("Rangers (2)", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_circle_name)).getText().toString());
        assertEquals("Guild (2)", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_circle_name)).getText().toString());

        rows.getChildAt(1).performClick();
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(rows.getContext().getString(R.string.tips_org_real_name_check_des, "Guild"),
                ((TextView) popup.getContentView().findViewById(R.id.tv_real_name_tips)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        assertEquals(RealNameActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
