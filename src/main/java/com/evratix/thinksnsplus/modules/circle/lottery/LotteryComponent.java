/*
 * Fragment-scoped Dagger component that supplies LotteryFragment's injected fields from
 * LotteryModule plus the app-wide AppComponent; the fragment builds it and injects itself in
 * onCreate.
 */
package com.evratix.thinksnsplus.modules.circle.lottery;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = LotteryModule.class, dependencies = AppComponent.class)
public interface LotteryComponent extends InjectComponent<LotteryFragment>{


}
