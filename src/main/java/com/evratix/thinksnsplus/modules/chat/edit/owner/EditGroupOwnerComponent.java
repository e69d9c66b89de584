/*
 * Dagger component of the group-owner screen: it builds the screen's objects from
 * EditGroupOwnerModule and the app component's bindings, and fills the activity through inject.
 */
package com.evratix.thinksnsplus.modules.chat.edit.owner;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;

import dagger.Component;

/**
 * Injects the group-owner screen; the app component supplies the application and the services.
 */
@FragmentScoped
@Component(modules = EditGroupOwnerModule.class, dependencies = AppComponent.class)
public interface EditGroupOwnerComponent {

    void inject(EditGroupOwnerActivity activity);
}
