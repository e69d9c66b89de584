package com.evratix.thinksnsplus.modules.home.mine.friends;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects the friends list; the app component supplies the application and the services.
 */
@FragmentScoped
@Component(modules = MyFriendsListModule.class, dependencies = AppComponent.class)
public interface MyFriendsListComponent {

    /**
     * @param target the MyFriendsListActivity to inject
     */
    void inject(Object target);
}
