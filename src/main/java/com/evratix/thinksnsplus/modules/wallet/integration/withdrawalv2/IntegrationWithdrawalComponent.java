/*
 * Dagger component for the account-based withdrawal screen, combining the view from
 * IntegrationWithdrawalModule with AppComponent's bindings; its inject method comes from
 * InjectComponent.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.withdrawalv2;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = IntegrationWithdrawalModule.class, dependencies = AppComponent.class)
public interface IntegrationWithdrawalComponent extends InjectComponent<Object> {
}
