/*
 * Dagger component for the coin recharge screen: it combines the view from
 * IntegrationRechargeModule with app-wide bindings from AppComponent, then injects the activity.
 */
package com.evratix.thinksnsplus.modules.wallet.integration.recharge;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = IntegrationRechargeModule.class, dependencies = AppComponent.class)
public interface IntegrationRechargeComponent {
    void inject(IntegrationRechargeActivity activity);
}
