/*
 * Covers the circle owner's member picker, DealMembersActivity, which is reached from the member
 * grid of the circle's info. Setup seeds the circle "Chess", owned by 7 with members 7 and 8, adds
 * Cid (9), and makes both 8 and 9 mutual friends of 7. In that grid, cell 2 opens the picker for
 * adding and cell 3 opens it for removing. Each test picks one row, confirms, waits for the picker
 * to finish and then reads the server's circle_members records.
 */
package com.evratix.thinksnsplus.modules.circle.addmember;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.detail.info.CircleInfoActivity;
import com.evratix.thinksnsplus.modules.circle.detail.info.CircleInfoActivityTest;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The owner adds friends to a circle and removes its members, from the circle's info.
 */
@RunWith(RobolectricTestRunner.class)
public class DealMembersActivityTest {

    private AppServer server;
    /**
     * Server id of the seeded circle, used to read back its followers_count.
     */
    private long chess;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        chess = CircleInfoActivityTest.chess(server, 7);
        JsonObject cid = new JsonObject();
        cid.addProperty("id", 9);
        cid.addProperty("name", "Cid");
        server.insert("users", cid);
        // Each pair is {follower, followed}. Both directions are stored for 8 and for 9, so both
        // become friends of 7.
        for (long[] follow : new long[][]{{7, 8}, {8, 7}, {7, 9}, {9, 7}}) {
            JsonObject following = new JsonObject();
            following.addProperty("user_id", follow[0]);
            following.addProperty("target_id", follow[1]);
            server.insert("followings", following);
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Taps the info's member cell at position and opens the member picker it starts, once it
     * lists its users.
     */
    private DealMembersActivity openPicker(CircleDetailActivityV2 detail, int position) throws InterruptedException {
        CircleInfoActivity info = CircleInfoActivityTest.openInfo(detail);
        CircleInfoActivityTest.memberCell(info, position).performClick();
        Intent intent = shadowOf(info).getNextStartedActivity();
        DealMembersActivity picker = Robolectric.buildActivity(DealMembersActivity.class, intent).setup().get();
        RecyclerView rows = picker.findViewById(R.id.swipe_target);
        // The rows arrive from the server asynchronously, so the test waits for them first. A
        // RecyclerView creates its child rows only on layout, so the explicit measure and the 1080
        // by 2000 layout are what let getChildAt return rows.
        waitFor(() -> rows.getAdapter().getItemCount() > 0);
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 2000);
        return picker;
    }

    private static String name(DealMembersActivity picker, int row) {
        RecyclerView rows = picker.findViewById(R.id.swipe_target);
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    /**
     * Ticking a row alone sends nothing; the tv_create_group button is what submits the pick.
     */
    private static void pick(DealMembersActivity picker, int row) {
        ((RecyclerView) picker.findViewById(R.id.swipe_target)).getChildAt(row).performClick();
        picker.findViewById(R.id.tv_create_group).performClick();
    }

    private boolean isMember(long user) {
        // Membership is judged from the server's records, not from anything on screen.
        return server.collection("circle_members").stream().anyMatch(member -> member.get("user_id").getAsLong() == user);
    }

    @Test
    public void addingAFriendReachesTheServerAndMembersStayLocked() throws Exception {
        CircleDetailActivityV2 detail = CircleDetailActivityV2Test.openFromRank();
        // Position 2 comes right after the two members, so it is the add cell.
        DealMembersActivity picker = openPicker(detail, 2);
        assertEquals("Bob", name(picker, 0));
        assertEquals("Cid", name(picker, 1));
        RecyclerView rows = picker.findViewById(R.id.swipe_target);
        // Bob is already a member, so his chooser is disabled and only Cid can be picked.
        assertFalse(rows.getChildAt(0).findViewById(R.id.iv_choose).isEnabled());
        pick(picker, 1);
        waitFor(picker::isFinishing);
        assertTrue(isMember(9));
        // followers_count goes from the seeded 2 to 3 with Cid's joining.
        assertEquals(3, server.find("circles", chess).get("followers_count").getAsInt());
        // the circle's page behind shows the member count as it now is
        TextView members = detail.findViewById(R.id.tv_circle_members);
        // The still-open detail is expected to pick up the new count from the server.
        waitFor(() -> "3 members".equals(members.getText().toString()));
    }

    @Test
    public void removingAMemberReachesTheServer() throws Exception {
        // Position 3 is the remove cell.
        DealMembersActivity picker = openPicker(CircleDetailActivityV2Test.openFromRank(), 3);
        assertEquals("Bob", name(picker, 0));
        pick(picker, 0);
        waitFor(picker::isFinishing);
        // Removing Bob leaves the owner 7 as a member.
        assertFalse(isMember(8));
        assertTrue(isMember(7));
    }
}
