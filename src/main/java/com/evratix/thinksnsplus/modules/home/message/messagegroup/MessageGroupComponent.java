package com.evratix.thinksnsplus.modules.home.message.messagegroup;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects the list of the user's group chats; the app component supplies the application and the
 * services.
 */
@FragmentScoped
@Component(modules = MessageGroupModule.class, dependencies = AppComponent.class)
public interface MessageGroupComponent {

    /**
     * @param activity the MessageGroupActivity to inject
     */
    void inject(Object activity);
}
