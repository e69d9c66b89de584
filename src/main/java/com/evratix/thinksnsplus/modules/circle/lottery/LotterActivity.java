/*
 * Hosts the lottery screen: getFragment returns whatever createLotteryFragment builds, which a
 * subclass can override to supply another LotteryFragment, and componentInject does nothing.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import android.support.v4.app.Fragment;

import com.evratix.baseproject.base.TSActivity;

public class LotterActivity extends TSActivity {


    @Override
    protected Fragment getFragment() {
        return createLotteryFragment();
    }

    protected LotteryFragment createLotteryFragment() {
        return LotteryFragment.newInstance();
    }

    @Override
    protected void componentInject() {

    }
}
