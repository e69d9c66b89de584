/*
 * Robolectric tests that seed a stub server with circles and memberships for user 7, open the
 * organization list, and check which rows appear and what tapping a row that requires real names
 * does. Each test gets a fresh AppServer in startServer, which stopServer stops, so seeded records
 * never carry over between tests. The static helpers joined and openRows are also called by the
 * organization dynamics tests. Here the tests log in first, then seed circles, then open the list.
 * realNamePopup taps a row and reads whichever popup the application shadow recorded last.
 */
package com.evratix.thinksnsplus.modules.organize;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest;
import com.evratix.thinksnsplus.modules.home.mine2.MineV2Fragment;
import com.evratix.thinksnsplus.modules.home.mine2.realname.RealNameActivity;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.login.LoginActivityTest;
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

    /**
     * Stub server for the running test, replaced before every test.
     */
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
        // A null type leaves the key out entirely; the "Hikers" circle in the first test is seeded
        // this way and is the one left off the list.
        if (type != null) {
            circle.addProperty("type", type);
        }
        // A value of 1 is what makes a tap on the row show the real-name popup in these tests; 0
        // lets the row open straight away.
        circle.addProperty("is_realname", realName);
        // The creator is user 8, so user 7 belongs to the circle only through the circle_members
        // record below. The dynamics test overwrites this with 7 afterwards.
        circle.addProperty("creator_user_id", 8);
        // This count is what the row shows after the name, for example "Rangers (2)".
        circle.addProperty("followers_count", 2);
        server.insert("circles", circle);
        JsonObject member = new JsonObject();
        // The circle's id is read only after the insert above, which is where it comes from; the
        // member record links user 7 to it.
        member.add("topic_id", circle.get("id"));
        member.addProperty("user_id", 7);
        server.insert("circle_members", member);
        // Returns the inserted object; OrgDynamicListActivityTest adds properties to it after this
        // call.
        return circle;
    }

    /**
     * Opens my organizations and returns its rows once they show.
     */
    public static RecyclerView openRows() throws InterruptedException {
        // setup() drives the activity through create, start and resume, so the list has begun
        // loading when this returns.
        MineOrgListActivity organizations = Robolectric.buildActivity(MineOrgListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineOrgListActivity.class)).setup().get();
        RecyclerView rows = organizations.findViewById(R.id.swipe_target);
        // The rows arrive from the server asynchronously, so the test waits for at least one item
        // before touching the view.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        // A RecyclerView only creates child views during layout. Measuring and laying out in a
        // 1080 by 5000 box turns every seeded row into a child, so getChildAt works. 5000 is tall
        // enough for the few rows these tests seed.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 5000);
        return rows;
    }

    /**
     * Logs user 7 in; the mine tab keeps the user's record as the server sends it.
     */
    private void logInAsTheServerKnowsTheUser() throws InterruptedException {
        // Opening the mine tab makes the app refresh the logged-in user from the server. The wait
        // below holds until the stored auth carries the server's name "Ann".
        HomeActivityTest.logIn(server, "Ann");
        HomeActivityTest.openTab(R.id.ll_mine, MineV2Fragment.class);
        waitFor(() -> "Ann".equals(AppApplication.getmCurrentLoginAuth().getUser().getName()));
    }

    /**
     * Taps the row and returns the real-name popup that it shows.
     */
    private static PopupWindow realNamePopup(RecyclerView rows, int row) {
        // The popup is read straight after the click with no wait, so the tap must show it
        // synchronously.
        rows.getChildAt(row).performClick();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void theListShowsTheUsersOrganizationsAndAnUnverifiedUserIsSentToTheRealNameCheck() throws Exception {
        logInAsTheServerKnowsTheUser();
        // Four circles are seeded but three rows are expected: "Hikers" has no type and is left
        // out. The rest keep insertion order: Rangers, Guild, Lodge.
        joined(server, "Rangers", "organize", 0);
        joined(server, "Hikers", null, 0);
        joined(server, "Guild", "organize", 1);
        joined(server, "Lodge", "organize", 1);

        RecyclerView rows = openRows();
        assertEquals(3, rows.getChildCount());
        assertEquals("Rangers (2)", ((TextView) rows.getChildAt(0).findViewById(R.id.tv_circle_name)).getText().toString());
        assertEquals("Guild (2)", ((TextView) rows.getChildAt(1).findViewById(R.id.tv_circle_name)).getText().toString());

        // Guild's popup is cancelled first, so the popup read next belongs to Lodge and its tip
        // must name Lodge.
        realNamePopup(rows, 1).getContentView().findViewById(R.id.tv_cancel).performClick();
        PopupWindow popup = realNamePopup(rows, 2);
        // The tip is the string resource formatted with the organization's name.
        assertEquals(rows.getContext().getString(R.string.tips_org_real_name_check_des, "Lodge"),
                ((TextView) popup.getContentView().findViewById(R.id.tv_real_name_tips)).getText().toString());
        popup.getContentView().findViewById(R.id.tv_sure).performClick();
        // Confirming the popup starts RealNameActivity; the started intent is read from the
        // application shadow.
        assertEquals(RealNameActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aUserWhoNeverAppliedAppliesForTheRealNameWithItsTypeAndDescription() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        logInAsTheServerKnowsTheUser();
        joined(server, "Guild", "organize", 1);
        realNamePopup(openRows(), 0).getContentView().findViewById(R.id.tv_sure).performClick();
        // Confirming the popup launches the real-name screen; LoginActivityTest.started picks up
        // the activity it opened.
        RealNameActivity realName = LoginActivityTest.started(RealNameActivity.class);
        TextView status = realName.findViewById(R.id.tv_certification_status);
        // With no verified record on the server, the status reads "none" before anything is
        // applied.
        assertEquals(realName.getString(R.string.personal_certification_none), status.getText().toString());

        // Applying with no type chosen and an empty description is refused with the fields-empty
        // snackbar.
        realName.findViewById(R.id.bt_real_name_apply).performClick();
        assertEquals(realName.getString(R.string.personal_certification_fields_empty), MyFriendsListActivityTest.snack(realName));
        realName.findViewById(R.id.rb_real_name_org).performClick();
        LoginActivityTest.type(realName, R.id.et_real_name_description, "Owl Press");
        realName.findViewById(R.id.bt_real_name_apply).performClick();
        // Once the server accepts the application, the status changes to "checking", and the wait
        // below covers that round trip.
        waitFor(() -> realName.getString(R.string.personal_certification_checking).equals(status.getText().toString()));
        assertEquals(View.GONE, realName.findViewById(R.id.ll_real_name_apply).getVisibility());
        // The chosen organization type is stored on the server as "org" inside the user's verified
        // object.
        assertEquals("org", server.find("users", 7).getAsJsonObject("verified").get("type").getAsString());
        // The locally saved user also holds the new certification. Status 0 is the value the
        // certification detail screen shows as "checking".
        assertEquals(0, AppApplication.getmCurrentLoginAuth().getUser().getVerified().getStatus());
    }
}
