package com.evratix.thinksnsplus.modules.home.mine2;

import com.evratix.thinksnsplus.R;
import com.evratix.thinksnsplus.modules.home.HomeActivityTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.AppServer;

import static org.junit.Assert.assertEquals;

/**
 * The mine tab shows the logged-in user's header as the server has it.
 */
@RunWith(RobolectricTestRunner.class)
public class MineV2FragmentTest {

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
    public void theMineTabShowsTheLoggedInUsersHeaderFromTheServer() throws Exception {
        HomeActivityTest.logIn(server, "Ann from the server");
        MineV2Fragment mine = HomeActivityTest.openTab(R.id.ll_mine, MineV2Fragment.class);
        for (int i = 0; i < 100 && !"Ann from the server".contentEquals(mine.mTvName.getText()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("Ann from the server", mine.mTvName.getText().toString());
    }
}
