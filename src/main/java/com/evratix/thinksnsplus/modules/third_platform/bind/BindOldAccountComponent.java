/*
 * Dagger component for the bind-account screen, scoped per fragment; the app-wide bindings come
 * from AppComponent, the view from BindOldAccountServiceModule, and injection from
 * InjectComponent.
 */
package com.evratix.thinksnsplus.modules.third_platform.bind;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = BindOldAccountServiceModule.class, dependencies = AppComponent.class)
public interface BindOldAccountComponent extends InjectComponent<Object> {
}
