/*
 * Hosts a new LotteryHistoryFragment and injects its presenter through Dagger, drawing on the
 * app-wide component and using the fragment itself as the contract view.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history

import com.evratix.baseproject.base.TSActivity
import com.evratix.thinksnsplus.base.AppApplication

class LotteryHistoryActivity:TSActivity<LotteryHistoryPresenter,LotteryHistoryFragment>(){
    override fun componentInject() {
        LotteryHistoryComponentImpl.builder()
                .appComponent(AppApplication.getAppComponent())
                .historyModule(LotteryHistoryModule(mContanierFragment as LotteryHistoryContract.View))
                .build().inject(this)
    }

    override fun getFragment(): LotteryHistoryFragment {
        return LotteryHistoryFragment()
    }

}
