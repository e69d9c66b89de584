package com.evratix.thinksnsplus.modules.settings.blacklist;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects the blacklist page; the app component supplies the application and the services.
 */
@FragmentScoped
@Component(modules = BlackListModule.class, dependencies = AppComponent.class)
public interface BlackListPresenterComponent extends InjectComponent<BlackListFragment> {
}
