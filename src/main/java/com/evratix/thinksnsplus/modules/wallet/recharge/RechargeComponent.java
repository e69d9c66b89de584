/*
 * Dagger component for the wallet recharge screen, combining the view from RechargeModule with
 * AppComponent's bindings; its inject method comes from InjectComponent.
 */
package com.evratix.thinksnsplus.modules.wallet.recharge;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = RechargeModule.class, dependencies = AppComponent.class)
public interface RechargeComponent extends InjectComponent<Object> {
}
