/*
 * Component for the friend picker at fragment scope: its own module provides the view, and the app
 * component provides the shared services.
 */
package com.evratix.thinksnsplus.modules.chat.select;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects the friend picker; the app component supplies the application and the services.
 */
@FragmentScoped
@Component(modules = SelectFriendsModule.class, dependencies = AppComponent.class)
public interface SelectFriendsComponent {

    /**
     * Called from SelectFriendsActivity.componentInject to set the activity's presenter.
     */
    void inject(SelectFriendsActivity activity);
}
