/*
 * Fragment-scoped Dagger component that combines AccountBindModule's view with the application
 * component's services, and injects AccountBindActivity.
 */
package com.evratix.thinksnsplus.modules.settings.bind;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = AccountBindModule.class, dependencies = AppComponent.class)
public interface AccountBindComponent extends InjectComponent<AccountBindActivity> {
}
