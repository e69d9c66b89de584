package com.evratix.thinksnsplus.modules.dynamic.view

import com.evratix.common.dagger.scope.FragmentScoped
import com.evratix.thinksnsplus.base.AppComponent
import com.evratix.thinksnsplus.base.InjectComponent
import dagger.Component

/**
 * Fragment-scoped Dagger component that injects DynamicViewSettingActivity from
 * DynamicViewSettingModule plus bindings exposed by AppComponent.
 */
@FragmentScoped
@Component(modules = arrayOf(DynamicViewSettingModule::class), dependencies = arrayOf(AppComponent::class))
interface DynamicViewSettingComponent : InjectComponent<DynamicViewSettingActivity>
