/*
 * Shows the bills in a BillListFragment and builds the bill graph with that fragment as its view.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The wallet's bills.
 */
public class BillActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new BillListFragment();
    }

    @Override
    protected void componentInject() {
        // The fragment is cast to BillContract.View, so a container fragment that does not
        // implement it fails here with a ClassCastException.
        BillComponentImpl
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .billModule(new BillModule((BillContract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
