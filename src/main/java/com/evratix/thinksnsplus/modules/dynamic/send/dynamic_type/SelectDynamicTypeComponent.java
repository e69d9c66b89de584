/*
 * Declares the Dagger component that injects the picker activity, combining the view-supplying
 * module with the app-wide component in fragment scope.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.dynamic_type;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

@FragmentScoped
@dagger.Component(
        modules = SelectDynamicTypeModule.class,
        dependencies = AppComponent.class

)
public interface SelectDynamicTypeComponent extends InjectComponent <SelectDynamicTypeActivity>{}
