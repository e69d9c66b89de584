package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import android.support.v7.app.AppCompatActivity;

/**
 * The page of the user's integration (points).
 * So far only how it is opened; the page itself comes with its part.
 */
public class MineIntegrationActivity extends AppCompatActivity {
}
