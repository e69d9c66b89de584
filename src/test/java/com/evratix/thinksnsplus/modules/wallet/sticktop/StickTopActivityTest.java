/*
 * Drives StickTopActivity for feed 5 against a fresh local AppServer in each test and judges the
 * outcome from the server's data. stickTop5 opens the screen through its own start method, types a
 * per-day price, picks rb_two and presses bt_top. Each test then awaits a snackbar and reads back
 * user 7's currency sum and the feed's pinned field.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.wallet.reward.RewardActivityTest;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivityTest.awaitSnack;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Sticking a dynamic on top costs the days chosen times the coins per day, when the user's coins
 * cover them.
 */
@RunWith(RobolectricTestRunner.class)
public class StickTopActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        RewardActivityTest.logInWithCoins(server, 20);
        // Feed 5 must exist because stickTop5 pins id 5, and the refusal test relies on this
        // record starting without a pinned field.
        server.insert("feeds", new JsonParser().parse("{\"id\":5,\"user_id\":7}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private StickTopActivity stickTop5(String pricePerDay) {
        // Under Robolectric the start method only records an Intent, so the screen is built from
        // that Intent to keep the extras the method put in.
        StickTopActivity.startSticTopActivity(Robolectric.setupActivity(Activity.class), 5);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        StickTopActivity screen = Robolectric.buildActivity(StickTopActivity.class, intent).setup().get();
        type(screen, R.id.et_top_input, pricePerDay);
        ((RadioButton) screen.findViewById(R.id.rb_two)).setChecked(true);
        screen.findViewById(R.id.bt_top).performClick();
        return screen;
    }

    @Test
    public void theTotalIsPaidAndTheDynamicPinned() throws Exception {
        // With price 3 the sum falls from 20 to 5, so the rb_two choice costs five times the typed
        // price: 3 × 5 = 15.
        awaitSnack(stickTop5("3"), "Stuck on top");
        assertEquals(5, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
        assertTrue(server.find("feeds", 5).get("pinned").getAsBoolean());
    }

    @Test
    public void moreThanTheUsersCoinsIsRefused() throws Exception {
        // At 5 per day the same choice costs 25, more than the 20 held, so the sum must stay 20
        // and the feed unpinned.
        awaitSnack(stickTop5("5"), "Not enough Coins");
        assertEquals(20, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
        assertFalse(server.find("feeds", 5).has("pinned"));
    }
}
