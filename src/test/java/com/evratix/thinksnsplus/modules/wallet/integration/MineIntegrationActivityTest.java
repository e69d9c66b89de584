package com.evratix.thinksnsplus.modules.wallet.integration;

import android.content.Intent;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2.IntegrationWithdrawalActivity;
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
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.openFromWallet;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.shown;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's integration entry shows the user's coins; its withdraw button opens the coin
 * withdrawal, which the user's coins must cover.
 */
@RunWith(RobolectricTestRunner.class)
public class MineIntegrationActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":30}"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static IntegrationWithdrawalActivity withdraw(String coins, String account) throws Exception {
        IntegrationWithdrawalActivity screen = Robolectric.buildActivity(IntegrationWithdrawalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegrationWithdrawalActivity.class)).setup().get();
        type(screen, R.id.et_input, coins);
        type(screen, R.id.et_alipay_account, account);
        screen.findViewById(R.id.bt_sure).performClick();
        return screen;
    }

    @Test
    public void theIntegrationEntryShowsTheCoinsAndOpensTheWithdrawal() throws Exception {
        MineIntegrationActivity integration = openFromWallet(R.id.bt_mine_integration, MineIntegrationActivity.class);
        assertEquals("30", shown(integration, R.id.tv_mine_money).getText().toString());

        integration.findViewById(R.id.bt_withdraw).performClick();
        assertEquals(IntegrationWithdrawalActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void coinsTheUserHasAreWithdrawn() throws Exception {
        awaitSnack(withdraw("10", "ann@pay"), "Withdrawal requested");
        assertEquals(20, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
        assertEquals("alipay", server.collection("currency_cashes").get(0).get("type").getAsString());
    }

    @Test
    public void moreCoinsThanTheUserHasAreRefused() throws Exception {
        awaitSnack(withdraw("40", "ann@pay"), "Not enough coins to withdraw");
    }

    @Test
    public void anEmptyAmountIsAskedFor() throws Exception {
        awaitSnack(withdraw("", "ann@pay"), "Fill in the amount and the account");
    }
}
