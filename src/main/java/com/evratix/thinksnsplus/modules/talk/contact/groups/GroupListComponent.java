/*
 * Declares the fragment-scoped Dagger component for the group list screen. It draws on
 * AppComponent and GroupListModule and is implemented by DaggerGroupListComponent.
 */
package com.evratix.thinksnsplus.modules.talk.contact.groups;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(dependencies = AppComponent.class,modules = GroupListModule.class)
public interface GroupListComponent extends InjectComponent<GroupListFragment> {

}
