package com.evratix.thinksnsplus.modules.wallet;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;
import com.evratix.thinksnsplus.modules.home.mine2.MineV2Fragment;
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
     * Taps the mine tab's wallet entry and returns the wallet page it starts.
     */
    private static WalletActivity openWallet() {
        Application app = RuntimeEnvironment.getApplication();
        while (shadowOf(app).getNextStartedActivity() != null) {
            // drains the activities started before
        }
        MineV2Fragment mine = HomeActivityTest.openTab(R.id.ll_mine, MineV2Fragment.class);
        mine.getView().findViewById(R.id.ll_wallet).performClick();
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(WalletActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(WalletActivity.class, intent).setup().get();
    }

    /**
     * Waits until the page shows text in the view with id.
     */
    private static TextView shown(Activity activity, int id) throws Exception {
        for (int i = 0; i < 100 && (activity.findViewById(id) == null
                || ((TextView) activity.findViewById(id)).getText().length() == 0); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        return activity.findViewById(id);
    }

    @Test
    public void theWalletEntryShowsTheBalanceTheServerHolds() throws Exception {
        HomeActivityTest.logIn(server, "Ann");
        server.find("users", 7).add("wallet",
                new JsonParser().parse("{\"id\":3,\"user_id\":7,\"balance\":12345}"));

        assertEquals("123.45", shown(openWallet(), R.id.tv_mine_money).getText().toString());
        assertEquals(12345, AppApplication.getInstance().getDaoSession().getWalletBeanDao().load(3L).getBalance(), 0);
    }

    /**
     * Started as its callers start it, without the home shell, whose own requests would fail too.
     */
    @Test
    public void aRefusalOfTheServerShowsItsMessage() throws Exception {
        MaskRuleActivityTest.forgetSnackbars();
        HomeActivityTest.logIn(server, "Ann");
        server.collection("tokens").clear();

        WalletActivity wallet = Robolectric.buildActivity(WalletActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WalletActivity.class)).setup().get();
        assertEquals("Unauthenticated.", shown(wallet, android.support.design.R.id.snackbar_text).getText().toString());
    }
}
