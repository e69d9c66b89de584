/*
 * Dagger component for the reward screen, scoped per fragment. It draws on RewardModule for the
 * view and on AppComponent for app-wide dependencies.
 */
package com.evratix.thinksnsplus.modules.wallet.reward;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = RewardModule.class, dependencies = AppComponent.class)
public interface RewardComponent extends InjectComponent<RewardActivity> {
}
