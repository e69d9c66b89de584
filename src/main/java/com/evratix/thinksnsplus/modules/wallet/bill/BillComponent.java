/*
 * Dagger component for the bill screen, scoped per fragment; BillModule supplies the view and
 * AppComponent supplies the rest.
 */
package com.evratix.thinksnsplus.modules.wallet.bill;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = BillModule.class, dependencies = AppComponent.class)
public interface BillComponent extends InjectComponent<Object> {
}
