/*
 * Declares the fragment-scoped injector for OldFriendListFragment, which draws on
 * OldFriendListModule and on what AppComponent exposes; OldFriendListComponentImpl implements it.
 */
package com.evratix.thinksnsplus.modules.talk.contact.oldfriend;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = OldFriendListModule.class, dependencies = AppComponent.class)
public interface OldFriendListComponent extends InjectComponent<OldFriendListFragment> {
}
