/*
 * Dagger component that injects NewFriendListFragment, taking the View from NewFriendListModule
 * and shared objects from AppComponent.
 */
package com.evratix.thinksnsplus.modules.talk.contact.newfriend;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = NewFriendListModule.class, dependencies = AppComponent.class)
public interface NewFriendListComponent extends InjectComponent<NewFriendListFragment> {
}
