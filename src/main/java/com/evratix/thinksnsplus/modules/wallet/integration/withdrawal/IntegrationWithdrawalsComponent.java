/*
 * Dagger component for the first withdrawal screen, combining the view from
 * IntegrationWithdrawalsModule with AppComponent's bindings; its inject method comes from
 * InjectComponent.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawal;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = IntegrationWithdrawalsModule.class, dependencies = AppComponent.class)
public interface IntegrationWithdrawalsComponent extends InjectComponent<Object> {
}
