/*
 * Checks the coins page reached from the wallet, the screens its buttons start, and the withdrawal
 * rules, against a stub server. Every test starts with user 7 holding 30 coins, and one test
 * replaces that sum. Recharge options are seeded through the server's bootstrappers record; the
 * page saves them to preferences under system_bootstrappers before its withdraw and recharge
 * screens read them. withdraw builds the withdrawal screen directly and submits it, leaving each
 * test to await the snackbar or server record that follows.
 */
package com.evratix.thinksnsplus.modules.wallet.integration;

import android.app.Activity;
import android.content.Intent;

import android.view.ViewGroup;
import android.widget.TextView;

import com.evratix.common.utils.SharePreferenceUtils;
import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.rule.MaskRuleActivityTest;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeActivity;
import com.evratix.thinksnsplus.modules.shop.goods.home.GoodsHomeFragment;
import com.evratix.thinksnsplus.modules.wallet.integration.mine.MineIntegrationActivity;
import com.evratix.thinksnsplus.modules.wallet.integration.recharge.IntegrationRechargeActivity;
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
import static com.evratix.thinksnsplus.modules.home.HomeActivityTest.waitFor;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.openFromWallet;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.shown;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The wallet's integration entry shows the user's coins; its withdraw button opens the coin
 * withdrawal, which the user's coins must cover, and its shop button the shop home.
 */
@RunWith(RobolectricTestRunner.class)
public class MineIntegrationActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        // Cleared before any screen runs, so awaitSnack can only match snackbars from this test.
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":30}"));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /**
     * Returns right after the tap without waiting. The request and its answer come later, so
     * callers must wait on a snackbar or on the server.
     */
    private static IntegrationWithdrawalActivity withdraw(String coins, String account) throws Exception {
        IntegrationWithdrawalActivity screen = Robolectric.buildActivity(IntegrationWithdrawalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), IntegrationWithdrawalActivity.class)).setup().get();
        type(screen, R.id.et_input, coins);
        // Both fields are set, so a refusal in the tests below comes from the amount alone.
        type(screen, R.id.et_alipay_account, account);
        screen.findViewById(R.id.bt_sure).performClick();
        return screen;
    }

    @Test
    public void theIntegrationEntryShowsTheCoinsAndOpensTheWithdrawal() throws Exception {
        MineIntegrationActivity integration = openFromWallet(R.id.bt_mine_integration, MineIntegrationActivity.class);
        assertEquals("30", shown(integration, R.id.tv_mine_money).getText().toString());

        integration.findViewById(R.id.bt_withdraw).performClick();
        // Only the start is checked here; the withdrawal screen itself is not built.
        assertEquals(IntegrationWithdrawalActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theIntegrationShopOpensTheShopHome() throws Exception {
        openFromWallet(R.id.bt_mine_integration, MineIntegrationActivity.class).findViewById(R.id.bt_integration_shop).performClick();
        Intent shop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GoodsHomeActivity.class.getName(), shop.getComponent().getClassName());
        GoodsHomeActivity home = Robolectric.buildActivity(GoodsHomeActivity.class, shop).setup().get();
        assertTrue(home.getContanierFragment() instanceof GoodsHomeFragment);
    }

    @Test
    public void aPickedAmountOfTheSiteIsWithdrawnAsTheCoinsItIsWorth() throws Exception {
        // Replaces the 30 from startServer with 200, because adding a member of the same name
        // overwrites it.
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":200}"));
        // Options are in hundredths, so 150 and 50 become choices of ¥1.50 and ¥0.50.
        server.insert("bootstrappers", new JsonParser().parse("{\"currency\":{\"settings\":{\"rechargeoptions\":\"150,50\"}}}").getAsJsonObject());
        MineIntegrationActivity integration = openFromWallet(R.id.bt_mine_integration, MineIntegrationActivity.class);
        // The withdrawal screen reads the options from preferences, so it must open only after the
        // page has saved them.
        waitFor(() -> SharePreferenceUtils.getString(integration, "system_bootstrappers") != null);
        integration.findViewById(R.id.bt_withdraw).performClick();
        IntegrationWithdrawalActivity screen = Robolectric.buildActivity(IntegrationWithdrawalActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        ViewGroup amounts = screen.findViewById(R.id.choose_view);
        assertEquals("¥0.50", ((TextView) amounts.getChildAt(1)).getText().toString());
        amounts.getChildAt(0).performClick();
        // Picking an option fills the amount field with its value, here 150.
        assertEquals("150", shown(screen, R.id.et_input).getText().toString());
        amounts.getChildAt(1).performClick();
        // Choosing the second option deselects the first, so only one option is picked at a time.
        assertFalse(amounts.getChildAt(0).isSelected());
        type(screen, R.id.et_alipay_account, "ann@pay");
        screen.findViewById(R.id.bt_sure).performClick();

        waitFor(() -> !server.collection("currency_cashes").isEmpty());
        // 200 minus the 50 picked last leaves 150, so the last choice is what gets withdrawn.
        assertEquals(150, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
    }

    @Test
    public void withNoConfigurationKeptTheRechargeAndWithdrawalOpenWithNoAmounts() throws Exception {
        MineIntegrationActivity integration = openFromWallet(R.id.bt_mine_integration, MineIntegrationActivity.class);
        // An entry is saved even with no bootstrappers record seeded. Waiting for it means both
        // screens below open with it present, yet they still get no options.
        waitFor(() -> SharePreferenceUtils.getString(integration, "system_bootstrappers") != null);
        integration.findViewById(R.id.bt_recharge).performClick();
        Activity recharge = Robolectric.buildActivity(IntegrationRechargeActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(0, ((ViewGroup) recharge.findViewById(R.id.choose_view)).getChildCount());
        integration.findViewById(R.id.bt_withdraw).performClick();
        Activity withdrawal = Robolectric.buildActivity(IntegrationWithdrawalActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        assertEquals(0, ((ViewGroup) withdrawal.findViewById(R.id.choose_view)).getChildCount());
    }

    @Test
    public void coinsTheUserHasAreWithdrawn() throws Exception {
        awaitSnack(withdraw("10", "ann@pay"), "Withdrawal requested");
        // 30 minus 10 leaves 20, and the cash record carries the type alipay.
        assertEquals(20, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
        assertEquals("alipay", server.collection("currency_cashes").get(0).get("type").getAsString());
    }

    @Test
    public void noCoinsOrMoreCoinsThanTheUserHasAreRefused() throws Exception {
        // 0 is refused as no amount and 40 as more than the 30 held; neither reaches the server as
        // a cash record.
        awaitSnack(withdraw("0", "ann@pay"), "The coins to withdraw are required");
        awaitSnack(withdraw("40", "ann@pay"), "Not enough coins to withdraw");
        assertTrue(server.collection("currency_cashes").isEmpty());
    }

    @Test
    public void anEmptyAmountIsAskedFor() throws Exception {
        // An empty field gets a different message from the "0" of the test above.
        awaitSnack(withdraw("", "ann@pay"), "Fill in the amount and the account");
    }
}
