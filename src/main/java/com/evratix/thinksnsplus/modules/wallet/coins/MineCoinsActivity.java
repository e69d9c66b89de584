package com.evratix.thinksnsplus.modules.wallet.coins;

import android.support.v7.app.AppCompatActivity;

/**
 * The page of the user's coins (balance, recharge). So far only how it is opened; the page itself
 * comes with the wallet screens.
 */
public class MineCoinsActivity extends AppCompatActivity {
}
