/*
 * Dagger component for the chat screens, scoped per fragment. It combines ChatModule's bindings
 * with those AppComponent exposes.
 */
package com.evratix.thinksnsplus.modules.chat;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects the chat screen's presenter into its fragment; the app component supplies the
 * application and the services.
 */
@FragmentScoped
@Component(modules = ChatModule.class, dependencies = AppComponent.class)
public interface ChatComponent {

    /**
     * Takes the base type, so every chat fragment subclass is injected through this one method.
     */
    void inject(ChatBaseFragment chatFragment);
}
