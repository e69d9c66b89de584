/*
 * A Robolectric test that the QR code button on the mine tab opens MyCodeActivity. The card shows
 * Ann's name from the stub server and a generated code image, and tapping the WeChat share reports
 * the outcome as a snackbar. Snackbars are cleared and Ann is logged in before each test.
 */
package com.evratix.thinksnsplus.modules.personal_center;

import android.support.v7.widget.AppCompatImageView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.logIn;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.home.mine.friends.MyFriendsListActivityTest.snack;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The mine tab's QR code opens the user's card with the user from the server; sharing it reports
 * how the share went.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCodeActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theMineTabOpensTheCardAndSharingReportsTheOutcome() throws Exception {
        // openFromMineTab taps iv_qrcode on the mine tab and returns the activity that the tap
        // opened.
        MyCodeActivity activity = HomeActivityTest.openFromMineTab(R.id.iv_qrcode, MyCodeActivity.class);
        TextView name = activity.findViewById(R.id.tv_user_name);
        // The name arrives from the server, so the test waits until it is filled in before
        // comparing it with "Ann".
        waitFor(() -> name.getText().length() > 0);
        assertEquals("Ann", name.getText().toString());
        // The code image is checked only for being drawn, not for what it encodes.
        assertNotNull(((AppCompatImageView) activity.findViewById(R.id.iv_user_code)).getDrawable());
        activity.findViewById(R.id.tv_wechat).performClick();
        // In this test environment, sharing to WeChat reports share_fail through a snackbar.
        assertEquals(activity.getString(R.string.share_fail), snack(activity));
    }
}
