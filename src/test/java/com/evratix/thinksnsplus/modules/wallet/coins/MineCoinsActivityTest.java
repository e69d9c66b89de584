/*
 * Seeds user 7 with 30 coins, sixteen coin records, one money record and one coin task, then opens
 * the coins page directly. It checks the sum, the nested record list and the rules screen that the
 * toolbar button starts. The record list is a fragment inside the page's container fragment, so it
 * is reached through that fragment's child manager. The rules screen is built from the intent the
 * click records.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import android.content.Intent;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.wallet.coins.rule.CoinsObtainRuleActivity;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.shown;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The coins page (as the gift popup and the goods order open it) shows the user's coins and coin
 * records as the server holds them, and the rules of earning coins from the server's tasks.
 */
@RunWith(RobolectricTestRunner.class)
public class MineCoinsActivityTest {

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
    public void theCoinsPageShowsTheCoinsTheirRecordsAndTheRules() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":30}"));
        for (int i = 0; i < 15; i++) {
            server.insert("wallet_orders", new JsonParser().parse("{\"user_id\":7,\"title\":\"Old\",\"amount\":1,\"type\":0,\"action\":1}").getAsJsonObject());
        }
        // Inserted after the old records, so with newest first it leads with +5. The money
        // withdrawal that follows it (type 1) is left out of the coin records.
        server.insert("wallet_orders", new JsonParser().parse("{\"user_id\":7,\"title\":\"Reward\",\"amount\":5,\"type\":0,\"action\":1}").getAsJsonObject());
        server.insert("wallet_orders", new JsonParser().parse("{\"user_id\":7,\"title\":\"Withdrawal\",\"amount\":3000,\"type\":1,\"action\":-1}").getAsJsonObject());
        server.insert("currency_tasks", new JsonParser().parse("{\"name\":\"Sign in\",\"description\":\"daily\",\"amount\":2}").getAsJsonObject());

        MineCoinsActivity coins = Robolectric.buildActivity(MineCoinsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MineCoinsActivity.class)).setup().get();
        assertEquals("30", shown(coins, R.id.tv_coins).getText().toString());
        CoinsDetailListFragment records = (CoinsDetailListFragment) coins.getContanierFragment()
                .getChildFragmentManager().findFragmentById(R.id.fl_coins_detail);
        assertEquals("+5", HomeActivityTest.rowTexts(records, R.id.tv_record_amount).get(0));
        // 16 is the fifteen old records plus the reward, with the money withdrawal excluded.
        assertEquals(16, HomeActivityTest.rowsAfterLoadMore(records));

        coins.findViewById(R.id.tv_toolbar_right).performClick();
        // The test waits for the start instead of expecting it right after the click. Peeking
        // leaves the intent in place for getNextStartedActivity to take.
        HomeActivityTest.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        CoinsObtainRuleActivity rules = Robolectric.buildActivity(CoinsObtainRuleActivity.class,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()).setup().get();
        // The first task row joins name, description and amount, so "Sign in", "daily" and 2 give
        // "Sign in: daily (+2)".
        assertEquals("Sign in: daily (+2)", ((TextView) ((android.view.ViewGroup) rules.findViewById(R.id.ll_tasks)).getChildAt(0)).getText().toString());
    }
}
