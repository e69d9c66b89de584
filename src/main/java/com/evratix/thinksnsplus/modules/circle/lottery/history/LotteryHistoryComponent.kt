/*
 * Fragment-scoped Dagger component that injects LotteryHistoryActivity, combining
 * LotteryHistoryModule with bindings from AppComponent.
 */
package com.evratix.thinksnsplus.modules.circle.lottery.history

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

@FragmentScoped
@Component(modules = [LotteryHistoryModule::class], dependencies = [AppComponent::class])
interface LotteryHistoryComponent : InjectComponent<LotteryHistoryActivity>
