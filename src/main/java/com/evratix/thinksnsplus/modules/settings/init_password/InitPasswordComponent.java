/*
 * Dagger component for the first-password screen; it draws on the app-wide component and the
 * module named in its annotation, and injects the password activity.
 */
package com.evratix.thinksnsplus.modules.settings.init_password;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = AppModule.class, dependencies = AppComponent.class)
public interface InitPasswordComponent extends InjectComponent<InitPasswordActivity> {
}
