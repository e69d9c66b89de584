/*
 * Tests a circle's info screen, CircleInfoActivity, which the detail's right toolbar button opens.
 * The file also supplies helpers that DealMembersActivityTest reuses: chess seeds the circle,
 * openInfo opens the info and waits for it, and memberCell lays out the member grid and returns
 * one cell. In the owner case, the test checks the count, the member grid and the owner-only
 * controls, then saves an edit and watches the detail's title follow. In the member case, it
 * checks that a member's page is refused, that the member list loads, and that leaving updates
 * both the server and the detail.
 */
package com.evratix.thinksnsplus.modules.circle.detail.info;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.edit.members.MembersListActivity;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test;
import com.evratix.thinksnsplus.modules.dynamic.detail.DynamicDetailActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * A circle's info, opened from the circle's detail: what the server holds of it, the owner's edit,
 * and a member's exit.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleInfoActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The circle "Chess" of the user creator, whose members are Ann (logged in, 7) and Bob (8).
     */
    public static long chess(AppServer server, long creator) {
        // Ann is logged in first, and the member loop adds her as user 7 beside Bob.
        HomeActivityTest.logIn(server, "Ann");
        JsonObject bob = new JsonObject();
        bob.addProperty("id", 8);
        bob.addProperty("name", "Bob");
        server.insert("users", bob);
        JsonObject circle = new JsonObject();
        circle.addProperty("name", "Chess");
        circle.addProperty("creator_user_id", creator);
        // followers_count is set by hand to match the two member records. The other tests expect
        // it to move to 3 on an add and to 1 on an exit.
        circle.addProperty("followers_count", 2);
        // insert returns the stored record, including the id the server assigned.
        long id = server.insert("circles", circle).get("id").getAsLong();
        for (long user : new long[]{7, 8}) {
            JsonObject member = new JsonObject();
            member.addProperty("topic_id", id);
            member.addProperty("user_id", user);
            server.insert("circle_members", member);
        }
        return id;
    }

    /**
     * Opens the info of the circle "Chess" from its detail, and waits until the info shows the
     * circle.
     */
    public static CircleInfoActivity openInfo(CircleDetailActivityV2 detail) throws InterruptedException {
        detail.findViewById(R.id.tv_toolbar_right).performClick();
        Intent intent = shadowOf(detail).getNextStartedActivity();
        CircleInfoActivity info = Robolectric.buildActivity(CircleInfoActivity.class, intent).setup().get();
        TextView name = info.findViewById(R.id.et_circle_name);
        // The info fills from the server asynchronously, so the circle's name showing is the sign
        // that it has loaded.
        waitFor(() -> "Chess".equals(name.getText().toString()));
        return info;
    }

    /**
     * The cell at position of the info's member grid: the members, then add, then remove.
     */
    public static View memberCell(CircleInfoActivity info, int position) {
        RecyclerView members = info.findViewById(R.id.rv_circle_member);
        // The grid creates its cells only on layout, so it is measured and laid out before a child
        // is taken.
        members.measure(0, 0);
        members.layout(0, 0, 1080, 2000);
        return members.getChildAt(position);
    }

    @Test
    public void theOwnerSeesTheMembersAndSavesAChangeThatTheCircleShows() throws Exception {
        long id = chess(server, 7);
        CircleDetailActivityV2 detail = CircleDetailActivityV2Test.openFromRank();
        CircleInfoActivity info = openInfo(detail);
        assertEquals("Members: 2", ((TextView) info.findViewById(R.id.tv_circle_count)).getText().toString());
        // Four cells: the two members, then the add cell, then the remove cell.
        assertEquals(4, ((RecyclerView) info.findViewById(R.id.rv_circle_member)).getAdapter().getItemCount());
        assertEquals("Bob", ((TextView) memberCell(info, 1).findViewById(R.id.tv_name)).getText().toString());
        TextView save = info.findViewById(R.id.tv_toolbar_right);
        // The owner gets the save button, and the exit button is hidden from them.
        assertEquals(View.VISIBLE, save.getVisibility());
        assertEquals(View.INVISIBLE, info.findViewById(R.id.btn_exit_circle).getVisibility());

        ((EditText) info.findViewById(R.id.et_circle_name)).setText("Go");
        ((TextView) info.findViewById(R.id.tv_circle_introduce)).setText("Stones");
        // The detail stays open behind the info, and its title changing to "Go" shows the saved
        // change reached it.
        save.performClick();
        TextView detailTitle = detail.findViewById(R.id.tv_toolbar_center);
        waitFor(() -> "Go".equals(detailTitle.getText().toString()));
        assertEquals("Go", server.find("circles", id).get("name").getAsString());
        assertEquals("Stones", server.find("circles", id).get("desc").getAsString());
    }

    @Test
    public void aMemberSeesTheMembersMayNotOpenTheirPagesWithoutMutualFriendsAndLeaves() throws Exception {
        // Creator 8 makes Ann a plain member of the circle.
        long id = chess(server, 8);
        CircleDetailActivityV2 detail = CircleDetailActivityV2Test.openFromRank();
        CircleInfoActivity info = openInfo(detail);
        // A member has no save button.
        assertEquals(View.GONE, info.findViewById(R.id.tv_toolbar_right).getVisibility());
        List<String> snacks = DynamicDetailActivityTest.snacks(info);
        // Cell 1 is Bob. Without mutual friendship, tapping him is expected to give the snackbar
        // text asserted below instead of opening his page.
        memberCell(info, 1).performClick();
        waitFor(() -> !snacks.isEmpty());
        assertEquals("未开启互加好友权限", snacks.get(0));

        info.findViewById(R.id.ll_circle_member).performClick();
        MembersListActivity members = Robolectric.buildActivity(MembersListActivity.class,
                shadowOf(info).getNextStartedActivity()).setup().get();
        RecyclerView list = members.findViewById(R.id.rv_members);
        // The full member list holds both members.
        waitFor(() -> list.getAdapter().getItemCount() == 2);

        info.findViewById(R.id.btn_exit_circle).performClick();
        // Exiting goes through a popup, and the test takes its first item.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.tv_ppw_item1).performClick();
        waitFor(info::isFinishing);
        // Only Bob remains a member, and the count drops from 2 to 1.
        assertEquals(1, server.collection("circle_members").size());
        assertEquals(8, server.collection("circle_members").get(0).get("user_id").getAsInt());
        assertEquals(1, server.find("circles", id).get("followers_count").getAsInt());
        // The detail's join button returns to the follow label.
        assertEquals(detail.getString(R.string.follow_cricle),
                ((TextView) detail.findViewById(R.id.tv_circle_join)).getText().toString());
    }
}
