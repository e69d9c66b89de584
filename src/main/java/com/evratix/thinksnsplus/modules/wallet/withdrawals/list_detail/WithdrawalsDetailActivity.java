/*
 * Hosts the withdrawal records list and wires it up. The fragment shown on screen is also the View
 * handed to WithdrawalsDetailModule, and from that module the component builds the screen's
 * objects and injects this activity.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;
import com.evratix.thinksnsplus.base.AppApplication;

/**
 * The user's withdrawal records.
 */
public class WithdrawalsDetailActivity extends TSActivity {

    @Override
    protected Fragment getFragment() {
        return new WithdrawalsDetailFragment();
    }

    @Override
    protected void componentInject() {
        // The cast needs mContanierFragment to implement WithdrawalsDetailConstract.View, which a
        // WithdrawalsDetailFragment does; any other fragment here would throw ClassCastException.
        WithdrawalsDetailComponentImpl
                .builder()
                .appComponent(AppApplication.AppApplicationCompanion.getAppComponent())
                .module(new WithdrawalsDetailModule((WithdrawalsDetailConstract.View) mContanierFragment))
                .build()
                .inject(this);
    }
}
