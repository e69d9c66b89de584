/*
 * Dagger component for the stick-top screen, scoped per fragment, that combines StickTopModule's
 * view with AppComponent; its inject target is typed Object.
 */
package com.evratix.thinksnsplus.modules.wallet.sticktop;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = StickTopModule.class, dependencies = AppComponent.class)
public interface StickTopComponent extends InjectComponent<Object> {
}
