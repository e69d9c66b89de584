/*
 * Dependency graph of the coins page, scoped per fragment, that takes app-wide bindings from
 * AppComponent and the page's view from MineCoinsModule.
 */
package com.evratix.thinksnsplus.modules.wallet.coins;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = MineCoinsModule.class, dependencies = AppComponent.class)
public interface MineCoinsComponent extends InjectComponent<Object> {
}
