package com.evratix.thinksnsplus.modules.home.mine.friends.search;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

/**
 * Injects the friend search; the app component supplies the application and the services.
 */
@FragmentScoped
@Component(modules = SearchFriendsModule.class, dependencies = AppComponent.class)
public interface SearchFriendsComponent extends InjectComponent<SearchFriendsActivity> {
}
