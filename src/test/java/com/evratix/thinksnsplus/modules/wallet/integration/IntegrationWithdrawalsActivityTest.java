/*
 * Withdraws 10 of user 7's 30 coins on the ratio withdrawal screen, started directly, and checks
 * the success snackbar and the sum the server keeps.
 */
package com.evratix.thinksnsplus.modules.wallet.integration;

import android.content.Intent;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawal.IntegrationWithdrawalsActivity;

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
import static com.evratix.thinksnsplus.modules.wallet.reward.RewardActivityTest.logInWithCoins;
import static org.junit.Assert.assertEquals;

/**
 * The first coin withdrawal (by ratio, without an account) reaches the server.
 */
@RunWith(RobolectricTestRunner.class)
public class IntegrationWithdrawalsActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Snackbars are forgotten before the login, so the one awaited below comes from this
        // screen.
        MaskRuleActivityTest.forgetSnackbars();
        // Sets the coins both on the server and in the app's stored login, so the two copies agree
        // at 30.
        logInWithCoins(server, 30);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void coinsTheUserHasAreWithdrawn() throws Exception {
        IntegrationWithdrawalsActivity screen = Robolectric.buildActivity(IntegrationWithdrawalsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegrationWithdrawalsActivity.class)).setup().get();
        type(screen, R.id.et_input, "10");
        // Only the amount is typed; no account field is filled before submitting.
        screen.findViewById(R.id.bt_sure).performClick();
        awaitSnack(screen, "Withdrawal requested");
        // 30 minus the 10 withdrawn leaves 20.
        assertEquals(20, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
    }
}
