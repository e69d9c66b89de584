package com.evratix.thinksnsplus.modules.wallet.bill;

import android.support.v7.app.AppCompatActivity;

/**
 * The page of the wallet's bills.
 * So far only how it is opened; the page itself comes with its part.
 */
public class BillActivity extends AppCompatActivity {
}
