/*
 * Drives the wallet screen against a stub server started fresh for every test, and holds helpers
 * that the other wallet tests import. shown polls a view until it has text, openFromWallet reaches
 * a wallet button through the home shell and builds the screen that button starts, and type fills
 * a field. Each test logs in, seeds the server's records, and then compares what the screen shows,
 * or what the app stored, with those records.
 */
package com.evratix.thinksnsplus.modules.wallet;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab's wallet entry opens the wallet, which shows the balance the server holds.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletActivityTest {

    /**
     * Fresh for each test, because startServer and stopServer bracket every test, so records
     * seeded by one test never reach another.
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
     * Waits until the page shows text in the view with id.
     */
    public static TextView shown(Activity activity, int id) throws Exception {
        // Checks for null before casting, so a view not yet inflated is waited for rather than
        // failing. It gives up after 100 rounds of 50 ms, about five seconds, and then returns
        // whatever is there, which may be null or empty.
        for (int i = 0; i < 100 && (activity.findViewById(id) == null
                || ((TextView) activity.findViewById(id)).getText().length() == 0); i++) {
            // The sleep lets the request run off the main thread, and idling the main looper then
            // runs the callbacks it posted, which set the text.
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity.findViewById(id);
    }

    /**
     * Opens the wallet from the mine tab, taps its view viewId and returns the screen of type
     * screen that it starts.
     */
    public static <A extends Activity> A openFromWallet(int viewId, Class<A> screen) {
        WalletActivity wallet = HomeActivityTest.openFromMineTab(R.id.ll_wallet, WalletActivity.class);
        wallet.findViewById(viewId).performClick();
        // Robolectric records a started activity without creating it, so the intent is taken (and
        // so consumed) here and the screen is built from it, keeping its extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Types text into the field fieldId of activity.
     */
    public static void type(Activity activity, int fieldId, String text) {
        ((TextView) activity.findViewById(fieldId)).setText(text);
    }

    @Test
    public void theWalletEntryShowsTheBalanceTheServerHolds() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        // User 7 is the account logIn created, and the balance is kept in hundredths.
        server.find("users", 7).add("wallet",
                new JsonParser().parse("{\"id\":3,\"user_id\":7,\"balance\":12345}"));

        // 12345 hundredths shows as 123.45. The screen also writes the wallet with id 3 to the
        // local database, which the next line checks with a delta of 0, so the match must be
        // exact.
        assertEquals("123.45", shown(HomeActivityTest.openFromMineTab(R.id.ll_wallet, WalletActivity.class), R.id.tv_mine_money).getText().toString());
        assertEquals(12345, AppApplication.getInstance().getDaoSession().getWalletBeanDao().load(3L).getBalance(), 0);
    }

    /**
     * Started as its callers start it, without the home shell, whose own requests would fail too.
     */
    @Test
    public void aRefusalOfTheServerShowsItsMessage() throws Exception {
        // Drops snackbars left from earlier work, so only this screen's snackbar can match.
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        // With its tokens gone, the server refuses the token the app still sends, and the screen
        // must show the server's message exactly as sent.
        server.collection("tokens").clear();

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        assertEquals("Unauthenticated.", shown(wallet, android.support.design.R.id.snackbar_text).getText().toString());
    }
}
