package com.evratix.thinksnsplus.modules.chat.member;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects the member list; the app component supplies the application and the services.
 */
@FragmentScoped
@Component(modules = ServiceModule.class, dependencies = AppComponent.class)
public interface GroupMemberListComponent {

    /**
     * @param target the GroupMemberListActivity to inject
     */
    void inject(Object target);
}
