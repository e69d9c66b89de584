/*
 * Dagger component that injects FindPasswordActivity for the find-password screen, taking the
 * screen's view from FindPasswordModule and shared objects from AppComponent, in fragment scope.
 */
package com.evratix.thinksnsplus.modules.password.findpassword;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = FindPasswordModule.class, dependencies = AppComponent.class)
public interface FindPasswordComponent extends InjectComponent<FindPasswordActivity> {
}
