package com.evratix.thinksnsplus.modules.wallet.withdrawals;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects WithdrawalsActivity; WithdrawalsComponentImpl takes it as an Object.
 */
@FragmentScoped
@Component(modules = WithdrawalsModule.class, dependencies = AppComponent.class)
public interface WithDrawalsComponent extends InjectComponent<Object> {
}
