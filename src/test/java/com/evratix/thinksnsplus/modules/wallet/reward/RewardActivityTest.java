/*
 * Tests the reward screen for dynamic 5, owned by user 8, with user 7 holding 20 coins.
 * logInWithCoins, also used by the coin withdrawal tests, puts the same sum on the server and in
 * the app's stored login. rewardDynamic5 starts the screen through startRewardActivity and builds
 * it from the recorded intent. Each test picks or types an amount, submits, awaits the snackbar,
 * and then checks the coin sums the server keeps.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import android.app.Activity;
import android.content.Intent;
import android.widget.RadioButton;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.base.AppApplication;
import com.evratix.thinksnsplus.data.beans.AuthBean;
import com.evratix.thinksnsplus.data.beans.integration.IntegrationBean;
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

import java.util.concurrent.TimeUnit;

import stubs.server.AppServer;

import static com.evratix.thinksnsplus.modules.dynamic.tollcomment.DynamicCommentTollActivityTest.awaitSnack;
import static com.evratix.thinksnsplus.modules.wallet.WalletActivityTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Rewarding a dynamic moves the coins chosen from the user to the dynamic's author, when the
 * user's coins cover them.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardActivityTest {

    private AppServer server;

    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
        MaskRuleActivityTest.forgetSnackbars();
        logInWithCoins(server, 20);
        HomeActivityTest.user(server, 8, "Bob");
        // Dynamic 5 belongs to user 8, so the author's coins are looked up there.
        server.insert("feeds", new JsonParser().parse("{\"id\":5,\"user_id\":8}").getAsJsonObject());
    }

    /**
     * Logs Ann (id 7) in with the coins given, on the server and as the app knows them.
     */
    public static void logInWithCoins(AppServer server, long sum) {
        HomeActivityTest.logIn(server, "Ann");
        server.find("users", 7).add("currency", new JsonParser().parse("{\"sum\":" + sum + "}"));
        // Changes the stored login's user so the app's own idea of the coins matches the server.
        // Saving it through the auth repository keeps it for screens that read it later.
        AuthBean auth = AppApplication.getmCurrentLoginAuth();
        IntegrationBean coins = new IntegrationBean();
        coins.setSum(sum);
        auth.getUser().setCurrency(coins);
        AppApplication.getInstance().getAuthRepository().saveAuthBean(auth);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private RewardActivity rewardDynamic5() {
        // A plain activity is the caller. Under Robolectric the start is only recorded, so its
        // intent is taken and the screen is built from it, with the reward type and id as extras.
        RewardActivity.startRewardActivity(Robolectric.setupActivity(Activity.class), RewardType.DYNAMIC, 5);
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return Robolectric.buildActivity(RewardActivity.class, intent).setup().get();
    }

    @Test
    public void theChosenCoinsGoToTheAuthor() throws Exception {
        RewardActivity screen = rewardDynamic5();
        ((RadioButton) screen.findViewById(R.id.rb_two)).setChecked(true);
        // rb_two is the preset worth 5 coins: 20 - 5 leaves user 7 with 15, and user 8 ends with
        // 5.
        screen.findViewById(R.id.bt_top).performClick();

        awaitSnack(screen, "Reward sent");
        assertEquals(15, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
        assertEquals(5, server.find("users", 8).getAsJsonObject("currency").get("sum").getAsLong());
    }

    @Test
    public void moreThanTheUsersCoinsIsNotSent() throws Exception {
        RewardActivity screen = rewardDynamic5();
        type(screen, R.id.et_input, "50");
        screen.findViewById(R.id.bt_top).performClick();

        awaitSnack(screen, "Not enough Coins");
        // 50 is more than 20, so nothing moves and the sum stays at 20.
        assertEquals(20, server.find("users", 7).getAsJsonObject("currency").get("sum").getAsLong());
    }

    @Test
    public void notEnoughCoinsKeepsTheScreenAndSaysSo() throws Exception {
        RewardActivity screen = rewardDynamic5();
        type(screen, R.id.et_input, "50");
        screen.findViewById(R.id.bt_top).performClick();

        // Runs the main looper half a second past the tap, so a screen set to close would already
        // be finishing.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertFalse(screen.isFinishing());
        awaitSnack(screen, "Not enough Coins");
    }

    @Test
    public void noAmountShowsTheHint() throws Exception {
        RewardActivity screen = rewardDynamic5();
        // No preset is picked and nothing is typed.
        screen.findViewById(R.id.bt_top).performClick();

        awaitSnack(screen, "Choose or type an amount");
    }
}
