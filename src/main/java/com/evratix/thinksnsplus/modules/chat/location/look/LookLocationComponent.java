/*
 * Declares the component that injects LookLocationActivity, taking the view binding from
 * LookLocationModule and the app-wide objects from AppComponent.
 */
package com.evratix.thinksnsplus.modules.chat.location.look;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = LookLocationModule.class, dependencies = AppComponent.class)
public interface LookLocationComponent extends InjectComponent<LookLocationActivity> {
}
