/*
 * Drives a friend group's member page against a fresh in-process AppServer: each test opens the
 * "Work" group from the groups page, taps through the toolbar popup or a row's more button, and
 * checks both the server's stored records and what the page shows. Setup starts the server, clears
 * snackbars and seeds the friends and groups before any page opens, and teardown stops it so no
 * test sees another's data. openWork and rename are shared steps, and rename needs a page that
 * openWork returned.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups.members;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.talk.contact.contact.ContactActivityTest;
import com.evratix.thinksnsplus.modules.talk.contact.groups.GroupListActivity;
import com.evratix.thinksnsplus.modules.talk.contact.groups.GroupListActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The members of a friend group, as a tap on the group opens them: renaming and deleting the group
 * reach the server; moving a member into only the group it is in is refused with the page's own
 * message.
 */
@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Cleared before any page opens, so the snackbar checks below start from a clean slate.
        MaskRuleActivityTest.forgetSnackbars();
        // openWork needs this seed: the second row of the groups list is a group holding only Amy,
        // and the tests expect it to be stored as friend_groups record 21.
        ContactActivityTest.friends(server);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * The members of "Work", opened from the groups page.
     */
    private static MemberListActivity openWork() throws Exception {
        GroupListActivity groups = GroupListActivityTest.openFromContacts();
        RecyclerView rows = groups.findViewById(R.id.swipe_target);
        // Under Robolectric the click only records the intent, so the page is then built by hand
        // from that intent and receives the same extras the tap set.
        rows.getChildAt(1).performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberListActivity.class.getName(), intent.getComponent().getClassName());
        MemberListActivity members = Robolectric.buildActivity(MemberListActivity.class, intent).setup().get();
        // Rows are read only after the fragment's presenter exists; reading them sooner could find
        // an empty list.
        HomeActivityTest.waitFor(() -> ((MemberListFragment) members.getContanierFragment()).presenter != null);
        // Doubles as a guard that the group opened is the one holding only Amy.
        assertEquals(Arrays.asList("Amy"), ContactActivityTest.rowTexts(members, R.id.swipe_target, R.id.tv_member_name));
        return members;
    }

    /**
     * Opens the rename form of the edit popup and sends name.
     */
    private static void rename(MemberListActivity members, String name) {
        members.findViewById(R.id.tv_toolbar_right).performClick();
        // The latest popup is fetched again after this click, because tapping rename shows the
        // form as a new popup; the earlier reference would still point at the menu.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_rename).performClick();
        View form = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) form.findViewById(R.id.et_name)).setText(name);
        form.findViewById(R.id.tv_sure).performClick();
    }

    @Test
    public void renamingAndDeletingTheGroupReachTheServer() throws Exception {
        MemberListActivity members = openWork();
        rename(members, "Office");
        // Both conditions are awaited because the rename is an asynchronous request, and the
        // toolbar title changes only after it has reached the server.
        HomeActivityTest.waitFor(() -> "Office".equals(server.find("friend_groups", 21).get("title").getAsString())
                && "Office".contentEquals(((TextView) members.findViewById(R.id.tv_toolbar_center)).getText()));

        members.findViewById(R.id.tv_toolbar_right).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_del).performClick();
        // Deletion is judged by the page finishing first, and only then by the record being gone
        // from the server.
        HomeActivityTest.waitFor(members::isFinishing);
        assertNull(server.find("friend_groups", 21));
    }

    @Test
    public void theUnchangedNameIsRefusedAndTheFormStays() throws Exception {
        MemberListActivity members = openWork();
        rename(members, "Work");
        // The snackbar is read straight after the click with no wait, so refusing the unchanged
        // name must happen on the page itself, without a server round trip.
        assertEquals(members.getString(R.string.tips_same_group_name_with_old_group), snack(members));
        // The form popup is still the latest one and still showing, so the refusal does not
        // dismiss it.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
    }

    @Test
    public void aFriendIsNotMovedIntoTheGroupItIsIn() throws Exception {
        MemberListActivity members = openWork();
        RecyclerView rows = members.findViewById(R.id.swipe_target);
        // Row 0 is Amy, and "Work" is her only group, so confirming the move popup without
        // changing anything targets the group she is already in.
        rows.getChildAt(0).findViewById(R.id.iv_more).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_sure).performClick();
        // Polls for the snackbar view itself, since it appears only once the move has been
        // checked.
        HomeActivityTest.waitFor(() -> members.findViewById(android.support.design.R.id.snackbar_text) != null
                && members.getString(R.string.tips_your_friend_has_here).contentEquals(
                ((TextView) members.findViewById(android.support.design.R.id.snackbar_text)).getText()));
    }
}
