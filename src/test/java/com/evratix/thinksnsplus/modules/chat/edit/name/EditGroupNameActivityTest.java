/*
 * Renames a chat group through EditGroupNameActivity, started for a result from a bare Activity
 * whose shadow exposes the started intent. The group is seeded with the
 * GroupMemberListActivityTest helpers, with 7 as owner and 8 as member. A blank name must bring a
 * snackbar and leave the form open. A real name must be saved to the server's "chat_groups" record
 * and returned as a ChatGroupBean in the result intent.
 */
package com.evratix.thinksnsplus.modules.chat.edit.name;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.ChatGroupBean;
import com.evratix.thinksnsplus.modules.chat.member.GroupMemberListActivityTest;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * No screen of the first commit opens the group-name form: it opens through its own start. The
 * owner's new name reaches the server and comes back to the caller; an empty one is refused.
 */
@RunWith(RobolectricTestRunner.class)
public class EditGroupNameActivityTest {

    /**
     * A fresh server for each test, started and stopped around it.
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
    public void theOwnerRenamesTheGroupButNotToNothing() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        GroupMemberListActivityTest.people(server);
        long id = GroupMemberListActivityTest.group(server, "Chess", "", 7, 8);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Request code 1. The form's name field starts filled from the bean's name.
        EditGroupNameActivity.startForResult(caller, GroupMemberListActivityTest.chatGroup(id, "Chess"), 1);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        EditGroupNameActivity form = Robolectric.buildActivity(EditGroupNameActivity.class, intent).setup().get();
        EditText name = form.findViewById(R.id.et_group_name);
        assertEquals("Chess", name.getText().toString());

        // A lone space counts as empty, so the form checks the name after blanks are removed.
        name.setText(" ");
        form.findViewById(R.id.tv_toolbar_right).performClick();
        // Idling lets the snackbar appear before its text is read.
        ShadowLooper.idleMainLooper();
        assertEquals(form.getString(R.string.group_name_empty),
                ((TextView) form.findViewById(android.support.design.R.id.snackbar_text)).getText().toString());

        name.setText("Chess club");
        form.findViewById(R.id.tv_toolbar_right).performClick();
        // The save does not finish inside the click, so the test waits for the form to finish
        // before it reads the server and the result.
        HomeActivityTest.waitFor(form::isFinishing);
        assertEquals("Chess club", server.find("chat_groups", id).get("name").getAsString());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // The result carries the bean under BUNDLE_GROUP_DATA with its name already changed.
        assertEquals("Chess club", ((ChatGroupBean) shadowOf(form).getResultIntent()
                .getSerializableExtra(EditGroupNameActivity.BUNDLE_GROUP_DATA)).getName());
    }
}
