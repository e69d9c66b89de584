/*
 * Hands the lottery history view to Dagger for LotteryHistoryPresenter's injected constructor.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history

import dagger.Module
import dagger.Provides

@Module
class LotteryHistoryModule(val mView:LotteryHistoryContract.View) {

    @Provides
    fun provideLotteryHistoryContractView(): LotteryHistoryContract.View {
        return this.mView
    }
}
