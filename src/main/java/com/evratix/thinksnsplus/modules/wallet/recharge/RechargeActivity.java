package com.evratix.thinksnsplus.modules.wallet.recharge;

import android.support.v7.app.AppCompatActivity;

/**
 * The page that recharges the wallet's balance.
 * So far only how it is opened; the page itself comes with its part.
 */
public class RechargeActivity extends AppCompatActivity {
}
