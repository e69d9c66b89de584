package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import android.support.v7.app.AppCompatActivity;

/**
 * The page that buys coins ("integrationConfig": the site's wallet settings).
 * So far only how it is opened; the page itself comes with its part.
 */
public class IntegrationRechargeActivity extends AppCompatActivity {
}
