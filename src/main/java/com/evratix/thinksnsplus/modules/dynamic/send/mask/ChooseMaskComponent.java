/*
 * Declares the fragment-scoped Dagger component that combines ChooseMaskModule with AppComponent
 * to inject ChooseMaskActivity.
 */
package com.evratix.thinksnsplus.modules.dynamic.send.mask;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = ChooseMaskModule.class, dependencies = AppComponent.class)
public interface ChooseMaskComponent extends InjectComponent<ChooseMaskActivity> {

}
