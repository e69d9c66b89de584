/*
 * Dagger component for the login screen: fragment scoped, built from LoginModule and the app
 * component, with its injection target typed as Object.
 */
package com.evratix.thinksnsplus.modules.login;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = LoginModule.class, dependencies = AppComponent.class)
public interface LoginComponent extends InjectComponent<Object> {
}
