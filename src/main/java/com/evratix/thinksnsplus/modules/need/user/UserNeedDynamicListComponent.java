/*
 * Declares the fragment-scoped component that injects UserNeedDynamicListFragment, taking its view
 * from UserNeedDynamicListModule and app-wide objects from AppComponent.
 */
package com.evratix.thinksnsplus.modules.need.user;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = {UserNeedDynamicListModule.class}, dependencies = {AppComponent.class})
public interface UserNeedDynamicListComponent extends InjectComponent<UserNeedDynamicListFragment> {
}
