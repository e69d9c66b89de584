/*
 * Declares the fragment-scoped wallet injector for WalletActivity, built from WalletModule plus
 * what the app component exposes.
 */
package com.evratix.thinksnsplus.modules.wallet;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = WalletModule.class, dependencies = AppComponent.class)
public interface WalletComponent extends InjectComponent<WalletActivity> {

}
