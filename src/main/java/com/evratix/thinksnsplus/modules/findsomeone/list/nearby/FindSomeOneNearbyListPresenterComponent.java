/*
 * Fills the nearby fragment's injected fields. The presenter is built from the page given to
 * FindSomeOneNearbyListModule, with services from AppComponent.
 */
package com.evratix.thinksnsplus.modules.findsomeone.list.nearby;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects the nearby page; the app component supplies the application and the services.
 */
@FragmentScoped
@Component(modules = FindSomeOneNearbyListModule.class, dependencies = AppComponent.class)
public interface FindSomeOneNearbyListPresenterComponent {

    void inject(NearbyListFragment fragment);
}
