/*
 * Hands group ownership to another member through EditGroupOwnerActivity, started for a result
 * from a bare Activity. The group has owner 7 and members 8 and 9. The picker must list only the
 * members other than the owner, in stored order, and a tap on the second row must set the server's
 * "owner" field to 9 and finish with RESULT_OK.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.chat.member.GroupMemberListActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * No screen of the first commit opens the owner picker: it opens through its own start. It lists
 * the group's other members, and the one picked becomes the owner on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class EditGroupOwnerActivityTest {

    /**
     * A fresh server for each test.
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

    @Test
    public void theOwnerHandsTheGroupToAMember() throws Exception {
        GroupMemberListActivityTest.people(server);
        // The first id, 7, becomes the owner, so only 8 and 9 can be picked.
        long id = GroupMemberListActivityTest.group(server, "Chess", "", 7, 8, 9);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        EditGroupOwnerActivity.startForResult(caller, GroupMemberListActivityTest.chatGroup(id, "Chess"), 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EditGroupOwnerActivity picker = Robolectric.buildActivity(EditGroupOwnerActivity.class, intent).setup().get();

        // The owner is left out of the list, so row 1 is Carol, id 9.
        assertEquals(Arrays.asList("Bob", "Carol"), HomeActivityTest.rowTexts(picker, R.id.tv_name));
        ((RecyclerView) picker.findViewById(R.id.swipe_target)).getChildAt(1).performClick();
        // The transfer reaches the server in the background, and the picker finishes once it is
        // done.
        HomeActivityTest.waitFor(picker::isFinishing);
        // Tapping row 1 picked Carol, so the stored owner is now 9.
        assertEquals(9, server.find("chat_groups", id).get("owner").getAsInt());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    }
}
