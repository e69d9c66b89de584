package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import android.support.v7.app.AppCompatActivity;

/**
 * The page that withdraws cash from the wallet.
 * So far only how it is opened; the page itself comes with its part.
 */
public class WithdrawalsActivity extends AppCompatActivity {
}
