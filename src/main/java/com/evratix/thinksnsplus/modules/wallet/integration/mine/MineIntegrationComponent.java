/*
 * Dependency graph of the integration page, scoped per fragment, joining AppComponent bindings
 * with the view from MineIntegrationModule.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.mine;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = MineIntegrationModule.class, dependencies = AppComponent.class)
public interface MineIntegrationComponent extends InjectComponent<Object> {
}
