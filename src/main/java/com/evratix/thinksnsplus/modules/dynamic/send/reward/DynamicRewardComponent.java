/*
 * Declares the fragment-scoped Dagger component for the reward screen, combining
 * DynamicRewardModule with bindings exposed by AppComponent to inject DynamicRewardActivity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.reward;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = DynamicRewardModule.class, dependencies = AppComponent.class)
public interface DynamicRewardComponent extends InjectComponent<DynamicRewardActivity>{
}
