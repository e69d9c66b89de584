/*
 * Builds the fragment-scoped Dagger graph from UserVideoListModule and the app component, then
 * injects UserVideoListFragment with it.
 */
package com.evratix.thinksnsplus.modules.shortvideo.list.uservideo;

import com.evratix.common.dagger.scope.FragmentScoped;
import com.evratix.thinksnsplus.base.AppComponent;
import com.evratix.thinksnsplus.base.InjectComponent;

import dagger.Component;

@FragmentScoped
@Component(modules = UserVideoListModule.class, dependencies = AppComponent.class)
public interface UserVideoListComponent extends InjectComponent<UserVideoListFragment> {
}
