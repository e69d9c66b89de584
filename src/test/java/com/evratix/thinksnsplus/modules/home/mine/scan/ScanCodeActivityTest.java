/*
 * Checks that the scan screen, opened from the message tab's add menu, decodes whatever bitmap the
 * stub camera holds and routes it. A user's card starts that user's personal page and finishes the
 * scanner. A circle's card starts the circle detail. A QR code holding another site's link only
 * changes the tip text. card renders a real code through the code-card screen, and scan puts a
 * frame on the camera before walking the menu; the frame is static, so teardown clears it.
 */
package com.evratix.thinksnsplus.modules.home.mine.scan;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.data.beans.CircleListBean;
import com.evratix.thinksnsplus.data.beans.UserInfoBean;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailActivityV2;
import com.evratix.thinksnsplus.modules.circle.detail.v2.CircleDetailFragmentV2;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.message.talk.TalkContainerFragment;
import com.evratix.thinksnsplus.modules.home.mine.mycode.MyCodeActivity;
import com.evratix.thinksnsplus.modules.personal_center.PersonalCenterActivity;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import stubs.camera.Camera;
import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.logIn;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.user;
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The message tab's + menu scans a QR code with the camera: a user's or a circle's card opens that
 * user's page or that circle; any other code is not the app's.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanCodeActivityTest {

    /**
     * A fresh stub server for every test; logIn and user write their rows into it.
     */
    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        logIn(server, "Ann");
    }

    @After
    public void stopServer() {
        // The camera frame is static state, so it is cleared before the server stops; otherwise
        // the next test's scanner would read this test's card.
        Camera.setFrame(null);
        server.stop();
    }

    /**
     * The code on the QR card of type, user and circle, as the card draws it.
     */
    private static Bitmap card(int type, UserInfoBean user, CircleListBean circle) throws InterruptedException {
        // A bare activity only starts MyCodeActivity, so the intent it fires carries the same
        // extras the app passes and can be built into a real activity.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MyCodeActivity.start(host, type, user, circle);
        ImageView code = Robolectric.buildActivity(MyCodeActivity.class, shadowOf(host).getNextStartedActivity())
                .setup().get().findViewById(R.id.iv_user_code);
        // The card fills its image after setup, so this waits for a drawable; the cast below
        // expects that drawable to be a bitmap.
        waitFor(() -> code.getDrawable() != null);
        return ((BitmapDrawable) code.getDrawable()).getBitmap();
    }

    /**
     * Holds frame in front of the camera and opens the scan screen from the message tab's + menu.
     */
    private static ScanCodeActivity scan(Bitmap frame) {
        // The frame is set before the scanner is built, so its first read already sees it; with
        // null nothing is started, as the held-up-later test checks.
        Camera.setFrame(frame);
        // The camera permission is already held when the scanner opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity home = HomeActivityTest.openTab(R.id.ll_message, TalkContainerFragment.class).getActivity();
        home.findViewById(R.id.iv_add).performClick();
        // The add button shows a popup window, and its scan item starts the scanner from the home
        // activity.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.item_scan).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // Checked before building, so a wrong target fails here rather than inside the scanner.
        assertEquals(ScanCodeActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(ScanCodeActivity.class, intent).setup().get();
    }

    @Test
    public void aUsersCardOpensTheirPage() throws Exception {
        user(server, 8, "Bob");
        // The card needs only the id, 8, which matches Bob on the server.
        UserInfoBean bob = new UserInfoBean();
        bob.setUser_id(8L);
        // The card is on the camera before the screen opens, so the page is started and the
        // scanner is finishing once setup returns.
        ScanCodeActivity activity = scan(card(0, bob, null));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(PersonalCenterActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(8L, (long) ((UserInfoBean) page.getParcelableExtra(PersonalCenterActivity.BUNDLE_USER)).getUser_id());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aCardHeldUpOnceTheScreenIsOpenIsRead() throws Exception {
        user(server, 8, "Bob");
        UserInfoBean bob = new UserInfoBean();
        bob.setUser_id(8L);
        Bitmap code = card(0, bob, null);
        // Opens with no frame, so nothing is started until the card appears.
        ScanCodeActivity activity = scan(null);
        assertNull(shadowOf(activity).getNextStartedActivity());
        Camera.setFrame(code);
        // The card is read on a later camera frame, so the main looper is idled a second at a time
        // until the scanner finishes.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return activity.isFinishing();
        });
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(8L, (long) ((UserInfoBean) page.getParcelableExtra(PersonalCenterActivity.BUNDLE_USER)).getUser_id());
    }

    @Test
    public void aCirclesCardOpensTheCircle() throws Exception {
        CircleListBean circle = new CircleListBean();
        circle.setId(5L);
        circle.setName("Hikers");
        // Type 4 draws a circle's card from its id and name, where type 0 above draws a user's
        // card.
        Intent page = shadowOf(scan(card(4, null, circle))).getNextStartedActivity();
        assertEquals(CircleDetailActivityV2.class.getName(), page.getComponent().getClassName());
        assertEquals(5L, page.getLongExtra(CircleDetailFragmentV2.CIRCLE_ID, 0));
    }

    @Test
    public void anotherSitesCodeIsNotTheApps() throws Exception {
        // A 200 by 200 code of a foreign link, drawn one pixel per module, decodes but names no
        // user or circle of the app.
        BitMatrix matrix = new QRCodeWriter().encode("https://example.com/users/8", BarcodeFormat.QR_CODE, 200, 200);
        Bitmap frame = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int y = 0; y < 200; y++) {
            for (int x = 0; x < 200; x++) {
                // matrix.get takes x then y, the same order as setPixel.
                frame.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        ScanCodeActivity activity = scan(frame);
        assertEquals(activity.getString(R.string.scan_not_app_code),
                ((TextView) activity.findViewById(R.id.tv_scan_tip)).getText().toString());
        // A foreign code starts nothing, so the scanner stays open.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
