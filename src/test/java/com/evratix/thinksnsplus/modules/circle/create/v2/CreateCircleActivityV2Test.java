/*
 * Drives circle creation from the message tab's plus menu, whose item_original entry starts
 * CreateCircleActivityV2; the activity is built here from the started intent. The intro is entered
 * through an alert dialog whose custom frame holds an EditText. Submit stays disabled until a name
 * is typed, even when an intro is already set. After submitting, the test waits for the activity
 * to finish, checks the circle the server stored, and checks that the next activity started is the
 * circle's detail carrying the new id.
 */
package com.evratix.thinksnsplus.modules.circle.create.v2;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailFragmentV2;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.talk.TalkContainerFragment;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2Test.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Creating a circle from the message tab's plus menu.
 */
@RunWith(RobolectricTestRunner.class)
public class CreateCircleActivityV2Test {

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
    public void aNewCircleNeedsANameReachesTheServerAndOpens() throws Exception {
        // Ann is the logged-in user, whom the creator assertion expects as id 7.
        HomeActivityTest.logIn(server, "Ann");
        TalkContainerFragment talk = HomeActivityTest.openTab(R.id.ll_message, TalkContainerFragment.class);
        talk.getView().findViewById(R.id.iv_add).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_original).performClick();
        Intent intent = shadowOf(talk.getActivity()).getNextStartedActivity();
        CreateCircleActivityV2 create = Robolectric.buildActivity(CreateCircleActivityV2.class, intent).setup().get();

        create.findViewById(R.id.ll_circle_intro).performClick();
        // The dialog's EditText is reached as the first child of the appcompat custom frame rather
        // than by an id of its own.
        AlertDialog intro = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) ((ViewGroup) intro.findViewById(android.support.v7.appcompat.R.id.custom)).getChildAt(0))
                .setText("Openings and endgames");
        intro.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work queued by the positive button before the intro text
        // is read.
        ShadowLooper.idleMainLooper();
        assertEquals("Openings and endgames", ((TextView) create.findViewById(R.id.tv_circle_introduce)).getText().toString());
        // An intro alone does not enable submit; a name is required.
        assertFalse(create.findViewById(R.id.bt_submit).isEnabled());

        ((EditText) create.findViewById(R.id.et_circle_name)).setText("Chess");
        assertTrue(create.findViewById(R.id.bt_submit).isEnabled());
        create.findViewById(R.id.bt_submit).performClick();
        // Finishing is the sign that the server call returned, so the stored circle is read only
        // afterwards.
        waitFor(create::isFinishing);
        JsonObject circle = server.collection("circles").get(0);
        assertEquals("Chess", circle.get("name").getAsString());
        assertEquals("Openings and endgames", circle.get("desc").getAsString());
        assertEquals(7, circle.get("creator_user_id").getAsInt());
        Intent detail = shadowOf(create).getNextStartedActivity();
        assertEquals(CircleDetailActivityV2.class.getName(), detail.getComponent().getClassName());
        // The detail is started with the stored circle's id; an absent extra would read as 0.
        assertEquals(circle.get("id").getAsLong(), detail.getLongExtra(CircleDetailFragmentV2.CIRCLE_ID, 0));
    }
}
