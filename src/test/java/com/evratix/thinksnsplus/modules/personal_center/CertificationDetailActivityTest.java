/*
 * Robolectric tests that CertificationDetailActivity shows the verified record the stub server
 * holds for user 7, who is logged in afresh before each test. One test seeds a pending
 * organization certification; the other seeds none. The screen is started from caller() and
 * fetched with opened(), which lets the test wait on its views as the server's answer fills them
 * in.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.certification.detail.CertificationDetailActivity;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.logIn;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.caller;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.opened;
import static org.junit.Assert.assertEquals;

/**
 * The certification detail shows the certification that the server holds for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class CertificationDetailActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theDetailShowsTheCertificationAndItsStatus() throws Exception {
        JsonObject verified = new JsonObject();
        verified.addProperty("type", "org");
        // Status 0 is what the detail shows as "checking", as the last assertion of this test
        // checks.
        verified.addProperty("status", 0);
        verified.addProperty("description", "Owl Press");
        // The verified object is attached to user 7 on the server before the screen opens, so its
        // first load already sees it.
        server.find("users", 7).add("verified", verified);
        CertificationDetailActivity.start(caller());
        CertificationDetailActivity activity = opened(CertificationDetailActivity.class);
        TextView description = activity.findViewById(R.id.tv_certification_description);
        // The description fills in only after the server answers, so the test waits for it before
        // comparing.
        waitFor(() -> description.getText().length() > 0);
        assertEquals("Owl Press", description.getText().toString());
        // The type "org" is shown through the personal_certification_org string rather than as the
        // raw value.
        assertEquals(activity.getString(R.string.personal_certification_org), ((TextView) activity.findViewById(R.id.tv_certification_type)).getText().toString());
        assertEquals(activity.getString(R.string.personal_certification_checking), ((TextView) activity.findViewById(R.id.tv_certification_status)).getText().toString());
    }

    @Test
    public void aUserWhoNeverAppliedIsShownNotVerified() throws Exception {
        CertificationDetailActivity.start(caller());
        CertificationDetailActivity activity = opened(CertificationDetailActivity.class);
        TextView status = activity.findViewById(R.id.tv_certification_status);
        // Even with no record, the status is filled in asynchronously; an empty text means the
        // answer has not come yet.
        waitFor(() -> status.getText().length() > 0);
        assertEquals(activity.getString(R.string.personal_certification_none), status.getText().toString());
    }
}
