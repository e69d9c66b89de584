/*
 * Exercises WithdrawalsActivity against a fresh AppServer in each test. startServer logs in, gives
 * user 7 a wallet balance of 5000 and stores a bootstrappers config whose least cash amount is
 * 100; both are in server units, and the screen works in yuan at a hundredth of them. send types
 * an amount and the account and presses bt_sure. withdraw first runs HomeActivity until it has
 * saved the config into preferences, then builds the screen directly. Outcomes are read from the
 * server's wallet balance and its wallet_cashes records.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.content.Intent;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.baseproject.base.TSListFragment;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivity;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail.WithdrawalsDetailActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivityTest.awaitSnack;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.openFromWallet;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's withdraw entry sends a withdrawal that the balance covers; the title bar's right
 * button opens the withdrawal records.
 */
@RunWith(RobolectricTestRunner.class)
public class WithdrawalsActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        server.find("users", 7).add("wallet", new JsonParser().parse("{\"balance\":5000}"));
        server.insert("bootstrappers", new JsonParser().parse("{\"wallet\":{\"cash\":{\"minAmount\":100}}}").getAsJsonObject());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static WithdrawalsActivity send(WithdrawalsActivity screen, String amount) {
        type(screen, R.id.et_withdraw_input, amount);
        type(screen, R.id.et_withdraw_account_input, "ann@pay");
        screen.findViewById(R.id.bt_sure).performClick();
        return screen;
    }

    /**
     * Started as the wallet starts it, once the home shell has kept the site's configuration,
     * which holds the least withdrawal.
     */
    private static WithdrawalsActivity withdraw(String amount) throws Exception {
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class).setup();
        // The withdrawal screen is built only after this preference holds a value, so its
        // least-withdrawal check has a configuration to read.
        HomeActivityTest.waitFor(() -> SharePreferenceUtils.getString(home.get(), "system_bootstrappers") != null);
        // Home goes through its full teardown so that only the withdrawal screen is live while the
        // test clicks.
        home.pause().stop().destroy();
        return send(Robolectric.buildActivity(WithdrawalsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WithdrawalsActivity.class)).setup().get(), amount);
    }

    @Test
    public void aWithdrawalTheBalanceCoversIsSentAndListed() throws Exception {
        // Fifteen older records of value 100, shown as 1.00, plus the new one make 16, the count
        // rowsAfterLoadMore must reach.
        for (int i = 0; i < 15; i++) {
            server.insert("wallet_cashes", new JsonParser().parse("{\"user_id\":7,\"value\":100,\"account\":\"old\",\"status\":1}").getAsJsonObject());
        }
        WithdrawalsActivity screen = openFromWallet(R.id.bt_withdraw, WithdrawalsActivity.class);
        HomeActivityTest.waitFor(() -> SharePreferenceUtils.getString(screen, "system_bootstrappers") != null);
        send(screen, "30");

        // A new record shows the request reached the server: 30 typed became 3000 taken, so 5000 −
        // 3000 = 2000 remains.
        HomeActivityTest.waitFor(() -> server.collection("wallet_cashes").size() > 15);
        assertEquals(2000, server.find("users", 7).getAsJsonObject("wallet").get("balance").getAsLong());
        screen.findViewById(R.id.tv_toolbar_right).performClick();
        Intent records = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        WithdrawalsDetailActivity list = Robolectric.buildActivity(WithdrawalsDetailActivity.class, records).setup().get();
        // Row 0 shows 30.00, not the 1.00 of the older records, so the newest withdrawal heads the
        // list.
        assertEquals("30.00", HomeActivityTest.rowTexts(list, R.id.tv_record_amount).get(0));
        assertEquals(16, HomeActivityTest.rowsAfterLoadMore((TSListFragment<?, ?>) list.getContanierFragment()));
    }

    @Test
    public void moreThanTheBalanceIsRefusedByTheServer() throws Exception {
        // 60 yuan is 6000 in server units, which is over the 5000 balance.
        WithdrawalsActivity screen = withdraw("60");
        // the confirm button is on again once the server has refused
        HomeActivityTest.waitFor(() -> screen.findViewById(R.id.bt_sure).isEnabled());
        // The pause lets any late server write land before the test checks that nothing was taken
        // and no record was made.
        Thread.sleep(500);
        assertEquals(5000, server.find("users", 7).getAsJsonObject("wallet").get("balance").getAsLong());
        assertEquals(0, server.collection("wallet_cashes").size());
    }

    @Test
    public void anEmptyAmountIsBelowTheLeastWithdrawal() throws Exception {
        // An empty amount counts as below the 100 minimum, which the screen shows as 1.00 yuan.
        awaitSnack(withdraw(""), "The least withdrawal is 1.00 yuan");
    }
}
