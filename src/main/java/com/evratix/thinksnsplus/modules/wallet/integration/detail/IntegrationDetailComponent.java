/*
 * Dependency graph of the coins record list, scoped per fragment, combining AppComponent bindings
 * with the view from IntegrationDetailModule.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = IntegrationDetailModule.class, dependencies = AppComponent.class)
public interface IntegrationDetailComponent extends InjectComponent<Object> {
}
