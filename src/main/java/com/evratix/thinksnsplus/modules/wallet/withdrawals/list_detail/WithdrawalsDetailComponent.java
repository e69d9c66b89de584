/*
 * Declares the graph for the withdrawal records screen. WithdrawalsDetailModule supplies the View,
 * AppComponent supplies the app-wide objects, and the graph is marked fragment-scoped.
 */
package com.evratix.thinksnsplus.modules.wallet.withdrawals.list_detail;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = WithdrawalsDetailModule.class, dependencies = AppComponent.class)
public interface WithdrawalsDetailComponent extends InjectComponent<Object> {
}
